package com.bribenex.sdk;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class dimen {
		public static final int padding_large = 0x7f070002;
		public static final int padding_medium = 0x7f070001;
		public static final int padding_small = 0x7f070000;
	}

	public static final class drawable {
		public static final int ic_action_search = 0x7f020016;
		public static final int ic_launcher = 0x7f020017;
		public static final int u8_splash = 0x7f020171;
	}

	public static final class id {
		public static final int menu_settings = 0x7f0b01fc;
		public static final int u8_splash_img = 0x7f0b01fb;
		public static final int uni_splash_layout = 0x7f0b01fa;
	}

	public static final class layout {
		public static final int activity_splash = 0x7f030000;
		public static final int u8_splash = 0x7f0300a8;
	}

	public static final class menu {
		public static final int activity_splash = 0x7f0f0000;
	}

	public static final class string {
		public static final int app_name = 0x7f080001;
		public static final int app_name1 = 0x7f080000;
		public static final int menu_settings = 0x7f080002;
	}

	public static final class style {
		public static final int AppTheme = 0x7f090000;
	}
}
