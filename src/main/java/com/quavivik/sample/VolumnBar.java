package com.quavivik.sample;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A rotary knob. Angles are in degrees as the canvas counts them: 0 at three o'clock, clockwise.
 * The knob turns from startAngle through progress times maxSweepAngle. All drawables are centered
 * on (0, 0) at their own size and shifted to the middle of the view when drawn.
 */
public class VolumnBar extends View {
  public interface OnVolumnBarRotatedListener {
    public void onVolumnUpdate (float progress);
  }
  
  private int           translateX      =0;
  private int           translateY      =0;
  private boolean       isEnable        =true;
  private boolean       isInTouch       =false;
  
  private Drawable      invalidateProgress =null;
  private Drawable      validateProgress   =null;
  private Drawable      normalButton       =null;
  private Drawable      pressedButton      =null;
  private Drawable      indicator          =null;
  
  private float         startAngle      =0;
  private float         maxSweepAngle   =360;
  private Path          validatePath    =new Path();
  private RectF         validateOval    =new RectF();
  
  private OnVolumnBarRotatedListener onVolumnBarRotatedListener=null;
  private float progress=0;
  
  public VolumnBar (Context context) {
    this (context,null);
  }
  
  public VolumnBar (Context context,AttributeSet attributeset) {
    super (context,attributeset);
    // Clipping to the arc needs a software layer.
    this.setLayerType (View.LAYER_TYPE_SOFTWARE,null);
  }
  
  private void drawCentered (final Canvas canvas,final Drawable drawable) {
    if (drawable!=null) {
      final int drawableWidth  =drawable.getIntrinsicWidth ();
      final int drawableHeight =drawable.getIntrinsicHeight ();
      drawable.setBounds (-drawableWidth/2,-drawableHeight/2,drawableWidth/2,drawableHeight/2);
      drawable.draw (canvas);
    }
  }
  
  /**
   * The reached part is the validate drawable clipped to the wedge from the start angle through
   * the current sweep.
   */
  private void drawValidateProgress (final Canvas canvas) {
    if (validateProgress!=null) {
      final float radius =Math.max (validateProgress.getIntrinsicWidth (),validateProgress.getIntrinsicHeight ());
      validateOval.set (-radius,-radius,radius,radius);
      validatePath.reset ();
      validatePath.moveTo (0,0);
      validatePath.arcTo (validateOval,startAngle,progress*maxSweepAngle);
      validatePath.close ();
      canvas.save ();
      canvas.clipPath (validatePath);
      drawCentered (canvas,validateProgress);
      canvas.restore ();
    }
  }
  
  private void drawIndicator (final Canvas canvas) {
    canvas.save ();
    canvas.rotate (startAngle+progress*maxSweepAngle);
    drawCentered (canvas,indicator);
    canvas.restore ();
  }
  
  /**
   * Turns the knob to the finger's angle about the center. An angle in the gap after the sweep
   * keeps the nearer end.
   */
  private void rotateTo (final float x,final float y) {
    // While disabled, the knob does not turn.
    if (!isEnable) {
      return;
    }
    final float angle =(float)Math.toDegrees (Math.atan2 (y-translateY,x-translateX));
    // Example: start 130 and sweep 280 put the gap between 50 and 130; 60 is nearer 50, so full.
    final float past  =((angle-startAngle)%360+360)%360;
    if (past<=maxSweepAngle) {
      progress=past/maxSweepAngle;
    }
    else {
      progress=(past-maxSweepAngle<360-past)?1:0;
    }
    if (onVolumnBarRotatedListener!=null) {
      onVolumnBarRotatedListener.onVolumnUpdate (progress);
    }
  }
  
  @Override
  protected void onDraw (final Canvas canvas) {
    super.onDraw (canvas);
    
    canvas.translate (translateX,translateY);
    
    drawCentered (canvas,invalidateProgress);
    drawValidateProgress (canvas);
    // The pressed button falls back to the normal one when none is set.
    if (isInTouch&&pressedButton!=null) {
      drawCentered (canvas,pressedButton);
    }
    else {
      drawCentered (canvas,normalButton);
    }
    drawIndicator (canvas);
  }
  
  @Override
  protected void onMeasure (final int widthMeasureSpec,final int heightMeasureSpec) {
    final int width  =getDefaultSize (getSuggestedMinimumWidth (), widthMeasureSpec);
    final int height =getDefaultSize (getSuggestedMinimumHeight (), heightMeasureSpec);
    setMeasuredDimension (width,height);
    translateX=width/2;
    translateY=height/2;
  }
  
  @Override
  public boolean onTouchEvent (final MotionEvent motionevent) {
    switch (motionevent.getAction ()) {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_MOVE:
      isInTouch=true;
      rotateTo (motionevent.getX (),motionevent.getY ());
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      isInTouch=false;
      break;
    default:
      break;
    }
    invalidate ();
    
    // Consuming every event keeps the later MOVE and UP events coming to this view.
    return true;
  }
  
  public void setEnable (final boolean enable) {
    isEnable=enable;
  }
  
  public void setIndicatorRes (final int res) {
    indicator=getResources ().getDrawable (res);
    invalidate ();
  }
  
  public void setInvalidateProgressRes (final int res) {
    invalidateProgress=getResources ().getDrawable (res);
    invalidate ();
  }
  
  public void setMaxSweepAngle (final float angle) {
    maxSweepAngle=angle;
    invalidate ();
  }
  
  public void setNormalButtonRes (final int res) {
    normalButton=getResources ().getDrawable (res);
    invalidate ();
  }
  
  public void setOnVolumnBarRotatedListener (final OnVolumnBarRotatedListener listener) {
    onVolumnBarRotatedListener=listener;
  }
  
  public void setPressedButtonRes (final int res) {
    pressedButton=getResources ().getDrawable (res);
    invalidate ();
  }
  
  public void setProgress (float progress) {
    if (progress<0) {
      progress=0;
    }
    if (progress>1) {
      progress=1;
    }
    this.progress=progress;
    invalidate ();
  }
  
  public void setStartAngle (final float angle) {
    startAngle=angle;
    invalidate ();
  }
  
  public void setValidateProgressRes (final int res) {
    validateProgress=getResources ().getDrawable (res);
    invalidate ();
  }
}
