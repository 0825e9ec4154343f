package com.quavivik.sample;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0b0000;
        public static final int activity_vertical_margin=0x7f0b0001;
        public static final int coin_purchase_text=0x7f0b0002;
        public static final int spacingSmall=0x7f0b0003;
    }
    public static final class drawable {
        public static final int bg_coin=0x7f020001;
        public static final int bg_frame=0x7f020002;
        public static final int bg_main=0x7f020003;
        public static final int blue_btn=0x7f020004;
        public static final int btn_coin_custom=0x7f020005;
        public static final int btn_coin_custom_inverse=0x7f020006;
        public static final int circular_progress_bar=0x7f02000c;
        public static final int coin=0x7f02000e;
        public static final int coin_normal=0x7f02000f;
        public static final int coin_pressed=0x7f020010;
        public static final int ic_launcher=0x7f020039;
        public static final int orange_btn_on_press=0x7f020054;
        public static final int vbequalizer_indicator_disable=0x7f02006a;
		public static final int eq_vl_seekbar_volume;
		public static final int eq_vl_seekbar_volume_bg;
		public static final int eq_vl_seekbar_volume_indicator;
		public static final int eq_vl_seekbar_volume_pressed;
		public static final int eq_vl_seekbar_volume_progress;
		public final static int ic_seekbar ;
        public final static int ic_seekbar_disabled ;
        public final static int ic_seekbar_pressed;
        public static final int vbequalizer_bg;
		public static final int vbequalizer_button;
		public static final int vbequalizer_button_pressed;
		public static final int vbequalizer_progress;
		public static final int vertical_seekbar_bg;
		public static final int vbequalizer_indicator;

		static {
			eq_vl_seekbar_volume=0x7f02002c;
			eq_vl_seekbar_volume_bg=0x7f02002d;
			eq_vl_seekbar_volume_indicator=0x7f02002e;
			eq_vl_seekbar_volume_pressed=0x7f02002f;
			eq_vl_seekbar_volume_progress=0x7f020030;
			ic_seekbar=0x7f020045;
			ic_seekbar_disabled=0x7f020046;
			ic_seekbar_pressed=0x7f020047;
			vbequalizer_bg=0x7f020066;
			vbequalizer_button=0x7f020067;
			vbequalizer_button_pressed=0x7f020068;
			vbequalizer_indicator=0x7f020069;
			vbequalizer_progress=0x7f02006b;
			vertical_seekbar_bg=0x7f02006c;
		}
    }
    public static final class id {
		public static final int Progress1;
		public static final int Progress2;
		public static final int Progress3;
		public static final int Progress4;
		public static final int per1; 
		public static final int per2; 
		public static final int per3; 
		public static final int per4; 
		public static final int textviewok;
		public static final int vbBass;
		public static final int volume;
		public static final int volume2;
        public static final int action_settings=0x7f080073;
        public static final int barTimer=0x7f080029;
        public static final int coin_like_fb=0x7f080031;
        public static final int coin_pkg1=0x7f08002c;
        public static final int coin_pkg2=0x7f08002d;
        public static final int coin_pkg3=0x7f08002e;
        public static final int coin_pkg4=0x7f08002f;
        public static final int coin_rate=0x7f080030;
        public static final int coin_shr_fb=0x7f080032;
        public static final int coin_shr_tw=0x7f080033;
        public static final int linearLayout3=0x7f080039;
        public static final int textView1=0x7f08002a;
        public static final int textView2=0x7f08003a;
        public static final int webView_audiance=0x7f08002b;

		static {
			Progress1=0x7f08003b;
			Progress2=0x7f08003d;
			Progress3=0x7f08003f;
			Progress4=0x7f080041;
			per1=0x7f08003c;
			per2=0x7f08003e;
			per3=0x7f080040;
			per4=0x7f080042;
			textviewok=0x7f080043;
			vbBass=0x7f080070;
			volume=0x7f080071;
			volume2=0x7f080072;
		}
    }
    public static final class layout {
        public static final int activity_main=0x7f030002;
        public static final int audiance_vote=0x7f030003;
        public static final int coin_purchase_layout=0x7f030004;
        public static final int fooddialog;
		public static final int vertical_seekbar;

		static {
			fooddialog=0x7f030006;
			vertical_seekbar=0x7f03001d;
		}
    }
    public static final class menu {
        public static final int main=0x7f0e0000;

    }
    public static final class string {
        public static final int action_settings=0x7f07002d;
        public static final int app_name=0x7f07002c;
        public static final int coin_pkg1=0x7f07002f;
        public static final int coin_pkg2=0x7f070030;
        public static final int coin_pkg3=0x7f070031;
        public static final int coin_pkg4=0x7f070032;
        public static final int hello_world=0x7f07002e;
        public static final int linke_fb=0x7f070033;
        public static final int rate=0x7f070036;
        public static final int shr_fb=0x7f070035;
        public static final int shr_twitter=0x7f070034;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060005;
        /**  Application theme. 
         */
        public static final int AppTheme=0x7f060006;
    }
}
