/*
 * A vertical slider view drawn from drawable resources: a track background, an optional progress
 * image, and a thumb with pressed and disabled variants. Progress is a fraction from 0 to 1.
 * setProgress and onMeasure turn it into a thumb top, while touches turn the finger position back
 * into a fraction and report it to the listener. Horizontal bounds are centered on x = 0 because
 * onDraw shifts the canvas to the view's middle. Every vertical bound depends on height and
 * thumbHeight, which onMeasure and setThumbRes fill in.
 */
package com.quavivik.sample;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalSeekBar extends View {
  public interface OnVSeekBarChangeListener {
    public void onProgressChange (float progress);
  }
  
  private int           width           =0;
  private int           height          =0;
  private int           translateX      =0;
  private boolean       isEnable        =true;
  
  
  private Drawable      bg              =null;
  private Rect          bgBounds         =new Rect();
  
  private Drawable      thumb           =null;
  private Drawable      thumbPressed    =null;
  private Drawable      thumbDisabled   =null;
  private Rect          thumbBounds      =new Rect();
  /**
   * Intrinsic height of the thumb drawable, set only by setThumbRes; it stays 0 until then, so
   * track insets and thumb travel ignore the thumb.
   */
  private int           thumbHeight     =0;
  
  private Drawable      mainProgress       =null;
  private Rect          mainProgressBounds  =new Rect();
  
  private float         eventX          =0;
  private float         eventY          =0;
  private boolean       isInTouch       =false;
  
  private OnVSeekBarChangeListener onVSeekBarChangeListener=null;
  /**
   * Fraction of the thumb's travel, where 0 puts the thumb at the top stop and 1 at the bottom
   * stop.
   */
  private float progress=0.5f;
  
  public VerticalSeekBar (Context context) {
    this (context,null);
  }
  
  public VerticalSeekBar (Context context,AttributeSet attributeset) {
    super (context,attributeset);
    // Build.VERSION.SDK is the API level as a string; above level 13 the view draws in software.
    if (Integer.parseInt (Build.VERSION.SDK)>Build.VERSION_CODES.HONEYCOMB_MR2) {
      this.setLayerType (View.LAYER_TYPE_SOFTWARE,null);
    }
  }
  
  private void drawBg (final Canvas canvas) {
    if (bg!=null) {
      canvas.save ();
      bg.setBounds (bgBounds);
      bg.draw (canvas);
      canvas.restore ();
    }
  }
  
  
  private void drawProgress (final Canvas canvas) {
    if (mainProgress!=null) {
      canvas.save ();
      mainProgress.setBounds (mainProgressBounds);
      mainProgress.draw (canvas);
      canvas.restore ();
    }
  }
  
  private void drawThumb (final Canvas canvas) {
    if (thumb!=null) {
      canvas.save ();
      thumb.setBounds (thumbBounds);
      thumb.draw (canvas);
      canvas.restore ();
    }
  }
  
  private void drawThumbDisabled (final Canvas canvas) {
    if (thumbDisabled!=null) {
      canvas.save ();
      thumbDisabled.setBounds (thumbBounds);
      thumbDisabled.draw (canvas);
      canvas.restore ();
    }
    else {
      // Without a disabled image the normal thumb is drawn instead; drawThumbPressd falls back the
      // same way.
      drawThumb (canvas);
    }
  }
  
  private void drawThumbPressd (final Canvas canvas) {
    if (thumbPressed!=null) {
      canvas.save ();
      thumbPressed.setBounds (thumbBounds);
      thumbPressed.draw (canvas);
      canvas.restore ();
    }
    else {
      drawThumb (canvas);
    }
  }
  
  private void setBgBounds () {
    if (bg!=null) {
      final int bgWidth =bg.getIntrinsicWidth ();
      final int left    =-bgWidth/2;
      final int right   =bgWidth/2;
      // The track runs from the thumb's center at its top stop to its center at the bottom stop;
      // for example, height 200 and thumbHeight 20 give 10 to 190.
      final int top     =thumbHeight/2;
      final int bottom  =height-thumbHeight/2;
      bgBounds.set (left,top,right,bottom);
    }
  }
  
  private void setProgressBounds () {
    if (mainProgress!=null) {
      final int progressWidth =mainProgress.getIntrinsicWidth ();
      final int left          =-progressWidth/2;
      final int right         =progressWidth/2;
      final int top           =thumbHeight/2;
      final int bottom        =height-thumbHeight/2;
      mainProgressBounds.set (left,top,right,bottom);
    }
  }
  
  /**
   * Does nothing while no thumb is set, leaving the previous thumb bounds in place.
   */
  private void setThumbBounds (final int top) {
    if (thumb!=null) {
      final int thumbWidth =thumb.getIntrinsicWidth ();
      final int left      =-thumbWidth/2;
      final int right     =thumbWidth/2;
      final int bottom    =top+thumbHeight;
      thumbBounds.set (left,top,right,bottom);
    }
  }
  
  private void setThumbTop (int top) {
    // A disabled bar keeps its thumb where it is and reports nothing.
    if (!isEnable) {
      return;
    }
    if (top>(height-thumbHeight)) {
      top=height-thumbHeight;
    }
    if (top<0) {
      top =0;
    }
    // progress is recomputed only while a touch is in progress and a listener is set; otherwise
    // the stored value is kept.
    if (onVSeekBarChangeListener!=null&&isInTouch) {
      // With height 200 and thumbHeight 20 the top ranges over 0 to 180, so top 91 gives about
      // 0.506.
      progress=(float)top/(float)(height-thumbHeight);
      onVSeekBarChangeListener.onProgressChange (progress);
    }
    
    setThumbBounds (top);
  }
  
  public float getProgress(){
	  return progress;
  }
  @Override
  protected void onDraw (final Canvas canvas) {
    super.onDraw (canvas);
    
    // Shifts the origin to the horizontal center, which is why all bounds run from minus half to
    // plus half a drawable's width.
    canvas.translate (translateX, 0);
    
    drawBg (canvas);
    drawProgress (canvas);
    if (isEnable) {
      if (isInTouch) {
        drawThumbPressd (canvas);
      }
      else {
        drawThumb (canvas);
      }
    }
    else {
      drawThumbDisabled (canvas);
    }
    
  }
  
  @Override
  protected void onMeasure (final int widthMeasureSpec,final int heightMeasureSpec) {
    // Track and thumb bounds are refreshed on each measure: the thumb is placed again from
    // progress.
    height    =getDefaultSize (getSuggestedMinimumHeight (), heightMeasureSpec);
    width     =getDefaultSize (getSuggestedMinimumWidth (), widthMeasureSpec);
    setMeasuredDimension (width,height);
    translateX=width/2;
    setBgBounds ();
    setProgressBounds ();
    setProgress (progress);
  }
  
  @Override
  public boolean onTouchEvent (final MotionEvent motionevent) {
    switch (motionevent.getAction ()) {
    case MotionEvent.ACTION_DOWN:
      isInTouch=true;
      // A touch moves the thumb to the finger, as a move does.
      setThumbTop (Math.round (0.5f+(motionevent.getY ()-(thumbHeight/2))));
      invalidate ();
      break;
    case MotionEvent.ACTION_UP:
      isInTouch=false;
      invalidate ();
      break;
    case MotionEvent.ACTION_MOVE:
      isInTouch=true;
      // With thumbHeight 20, a finger at y = 100 gives round(90.5) = 91 as the thumb top, placing
      // the thumb's middle near the finger.
      setThumbTop (Math.round (0.5f+(motionevent.getY ()-(thumbHeight/2))));
      invalidate ();
      break;
    case MotionEvent.ACTION_CANCEL:
      invalidate ();
      isInTouch=false;
      break;
    default:
      break;
    }
    
    // Every event is consumed, even while the bar is disabled.
    return true;
  }
  
  public void setEnable (final boolean enable) {
    // Takes effect at the next draw and the next touch, because nothing is redrawn here.
    isEnable=enable;
  }
  
  public void setMainProgressRes (final int res) {
    mainProgress=getResources ().getDrawable (res);
    setProgressBounds ();
    invalidate ();
  }
  
  public void setOnVSeekBarChangeListener (final OnVSeekBarChangeListener listener) {
    onVSeekBarChangeListener=listener;
  }
  
  
  /**
   * Clamps to 0..1 and then sets the thumb top to height * progress minus half a thumb, which
   * setThumbTop clamps again; for example, 0.5 with height 200 and thumbHeight 20 gives 100 - 10 =
   * 90.
   */
  public void setProgress (float progress) {
    if (progress<0) {
      progress=0;
    }
    if (progress>1) {
      progress=1;
    }
    this.progress=progress;
    // Before the first measure, height is 0, so the thumb is placed from 0 until onMeasure places
    // it again.
    setThumbTop ((int)(0.5f+height*progress)-(thumbHeight/2));
    invalidate ();
  }
  
  public void setSeekBarBgRes (final int res) {
    bg=getResources ().getDrawable (res);
    setBgBounds ();
    invalidate ();
  }
  
  public void setThumbDisabledRes (final int res) {
    thumbDisabled=getResources ().getDrawable (res);
    invalidate ();
  }
  
  public void setThumbPressedRes (final int res) {
    thumbPressed=getResources ().getDrawable (res);
    invalidate ();
  }
  
  public void setThumbRes (final int res) {
    thumb       =getResources ().getDrawable (res);
    // Track insets that use this height are recomputed only on the next measure.
    thumbHeight =thumb.getIntrinsicHeight ();
    invalidate ();
  }  
}
