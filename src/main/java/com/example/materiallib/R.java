package com.example.materiallib;

public final class R {
	public static final class attr {
		public static final int animate = 0x7f01000d;
		public static final int ball_press_color = 0x7f010015;
		public static final int ball_release_color = 0x7f010014;
		public static final int base_press_color = 0x7f010013;
		public static final int base_release_color = 0x7f010012;
		public static final int check = 0x7f010008;
		public static final int checkBoxSize = 0x7f010009;
		public static final int clickAfterRipple = 0x7f01000f;
		public static final int fab_colorDisabled = 0x7f01001d;
		public static final int fab_colorNormal = 0x7f01001b;
		public static final int fab_colorPressed = 0x7f01001a;
		public static final int fab_colorRipple = 0x7f01001c;
		public static final int fab_shadow = 0x7f01001e;
		public static final int fab_type = 0x7f01001f;
		public static final int iconDrawable = 0x7f01000b;
		public static final int iconSize = 0x7f01000c;
		public static final int icon_press = 0x7f010011;
		public static final int icon_release = 0x7f010010;
		public static final int max = 0x7f010003;
		public static final int min = 0x7f010004;
		public static final int mpb_progressStyle = 0x7f010016;
		public static final int mpb_setBothDrawables = 0x7f010017;
		public static final int mpb_showTrack = 0x7f010019;
		public static final int mpb_useIntrinsicPadding = 0x7f010018;
		public static final int progress = 0x7f010006;
		public static final int ringWidth = 0x7f010007;
		public static final int rippleBorderRadius = 0x7f01000e;
		public static final int rippleColors = 0x7f010000;
		public static final int rippleSpeed = 0x7f010001;
		public static final int showNumberIndicator = 0x7f010002;
		public static final int thumbSize = 0x7f01000a;
		public static final int value = 0x7f010005;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f090000;
		public static final int activity_vertical_margin = 0x7f090001;
		public static final int ball_radius = 0x7f090009;
		public static final int ball_start_position = 0x7f09000a;
		public static final int enterAnimationStartValue = 0x7f090005;
		public static final int enterYAnimationStart = 0x7f090004;
		public static final int exitAnimationExitValue = 0x7f090006;
		public static final int exitXAnimationStart = 0x7f090002;
		public static final int exitYAnimatorFinish = 0x7f090003;
		public static final int fab_elevation_lollipop = 0x7f09000f;
		public static final int fab_press_translation_z = 0x7f090010;
		public static final int fab_scroll_threshold = 0x7f09000e;
		public static final int fab_shadow_size = 0x7f09000d;
		public static final int fab_size_mini = 0x7f09000c;
		public static final int fab_size_normal = 0x7f09000b;
		public static final int icon_size = 0x7f090007;
		public static final int margin = 0x7f090008;
	}
	public static final class integer {
		public static final int alpha_animation_duration = 0x7f0a0001;
		public static final int animation_curvature_compensation = 0x7f0a0002;
		public static final int animation_duration = 0x7f0a0000;
		public static final int exitAnimator = 0x7f0a0003;
	}
	public static final class anim {
		public static final int dialog_main_hide_amination = 0x7f040008;
		public static final int dialog_main_show_amination = 0x7f040009;
		public static final int dialog_root_hide_amin = 0x7f04000a;
		public static final int dialog_root_show_amin = 0x7f04000b;
		public static final int fab_press_elevation = 0x7f04000c;
		public static final int progress_indeterminate_animation = 0x7f040013;
		public static final int snackbar_hide_animation = 0x7f040014;
		public static final int snackbar_show_animation = 0x7f040015;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0c0000;
		public static final int AppTheme = 0x7f0c0001;
		public static final int Widget_MaterialProgressBar_ProgressBar = 0x7f0c0004;
		public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 0x7f0c0002;
		public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 0x7f0c0003;
		public static final int Widget_MaterialProgressBar_ProgressBar_Large = 0x7f0c0006;
		public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 0x7f0c0007;
		public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 0x7f0c0005;
		public static final int Widget_MaterialProgressBar_ProgressBar_Small = 0x7f0c0008;
		public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 0x7f0c0009;
	}
	public static final class string {
		public static final int app_name = 0x7f0b0000;
		public static final int define_FloatingActionButton = 0x7f0b0001;
		public static final int library_FloatingActionButton_author = 0x7f0b0002;
		public static final int library_FloatingActionButton_authorWebsite = 0x7f0b0003;
		public static final int library_FloatingActionButton_isOpenSource = 0x7f0b0008;
		public static final int library_FloatingActionButton_libraryDescription = 0x7f0b0005;
		public static final int library_FloatingActionButton_libraryName = 0x7f0b0004;
		public static final int library_FloatingActionButton_libraryVersion = 0x7f0b0007;
		public static final int library_FloatingActionButton_libraryWebsite = 0x7f0b0006;
		public static final int library_FloatingActionButton_licenseId = 0x7f0b000a;
		public static final int library_FloatingActionButton_repositoryLink = 0x7f0b0009;
	}
	public static final class styleable {
		/**
		 * Attributes that can be used with a CustomAttributes.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #CustomAttributes_rippleColors com.example.materiallib:rippleColors}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_rippleSpeed com.example.materiallib:rippleSpeed}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_showNumberIndicator com.example.materiallib:showNumberIndicator}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_max com.example.materiallib:max}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_min com.example.materiallib:min}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_value com.example.materiallib:value}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_progress com.example.materiallib:progress}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_ringWidth com.example.materiallib:ringWidth}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_check com.example.materiallib:check}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_checkBoxSize com.example.materiallib:checkBoxSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_thumbSize com.example.materiallib:thumbSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_iconDrawable com.example.materiallib:iconDrawable}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_iconSize com.example.materiallib:iconSize}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_animate com.example.materiallib:animate}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_rippleBorderRadius com.example.materiallib:rippleBorderRadius}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomAttributes_clickAfterRipple com.example.materiallib:clickAfterRipple}</code></td><td></td></tr>
		 * </table>
		 * @see #CustomAttributes_rippleColors
		 * @see #CustomAttributes_rippleSpeed
		 * @see #CustomAttributes_showNumberIndicator
		 * @see #CustomAttributes_max
		 * @see #CustomAttributes_min
		 * @see #CustomAttributes_value
		 * @see #CustomAttributes_progress
		 * @see #CustomAttributes_ringWidth
		 * @see #CustomAttributes_check
		 * @see #CustomAttributes_checkBoxSize
		 * @see #CustomAttributes_thumbSize
		 * @see #CustomAttributes_iconDrawable
		 * @see #CustomAttributes_iconSize
		 * @see #CustomAttributes_animate
		 * @see #CustomAttributes_rippleBorderRadius
		 * @see #CustomAttributes_clickAfterRipple
		 */
		public static final int[] CustomAttributes = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
		};
		public static final int CustomAttributes_clickAfterRipple = 15;
		public static final int CustomAttributes_rippleBorderRadius = 14;
		public static final int CustomAttributes_animate = 13;
		public static final int CustomAttributes_iconSize = 12;
		public static final int CustomAttributes_iconDrawable = 11;
		public static final int CustomAttributes_thumbSize = 10;
		public static final int CustomAttributes_checkBoxSize = 9;
		public static final int CustomAttributes_check = 8;
		public static final int CustomAttributes_ringWidth = 7;
		public static final int CustomAttributes_progress = 6;
		public static final int CustomAttributes_value = 5;
		public static final int CustomAttributes_min = 4;
		public static final int CustomAttributes_max = 3;
		public static final int CustomAttributes_showNumberIndicator = 2;
		public static final int CustomAttributes_rippleSpeed = 1;
		public static final int CustomAttributes_rippleColors = 0;
		/**
		 * Attributes that can be used with a FloatingActionButton.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #FloatingActionButton_fab_colorPressed com.example.materiallib:fab_colorPressed}</code></td><td></td></tr>
		 * <tr><td><code>{@link #FloatingActionButton_fab_colorNormal com.example.materiallib:fab_colorNormal}</code></td><td></td></tr>
		 * <tr><td><code>{@link #FloatingActionButton_fab_colorRipple com.example.materiallib:fab_colorRipple}</code></td><td></td></tr>
		 * <tr><td><code>{@link #FloatingActionButton_fab_colorDisabled com.example.materiallib:fab_colorDisabled}</code></td><td></td></tr>
		 * <tr><td><code>{@link #FloatingActionButton_fab_shadow com.example.materiallib:fab_shadow}</code></td><td></td></tr>
		 * <tr><td><code>{@link #FloatingActionButton_fab_type com.example.materiallib:fab_type}</code></td><td></td></tr>
		 * </table>
		 * @see #FloatingActionButton_fab_colorPressed
		 * @see #FloatingActionButton_fab_colorNormal
		 * @see #FloatingActionButton_fab_colorRipple
		 * @see #FloatingActionButton_fab_colorDisabled
		 * @see #FloatingActionButton_fab_shadow
		 * @see #FloatingActionButton_fab_type
		 */
		public static final int[] FloatingActionButton = {
			0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
			0x7f01001e, 0x7f01001f
		};
		public static final int FloatingActionButton_fab_colorPressed = 0;
		public static final int FloatingActionButton_fab_colorNormal = 1;
		public static final int FloatingActionButton_fab_colorRipple = 2;
		public static final int FloatingActionButton_fab_colorDisabled = 3;
		public static final int FloatingActionButton_fab_shadow = 4;
		public static final int FloatingActionButton_fab_type = 5;
		/**
		 * Attributes that can be used with a MaterialProgressBar.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #MaterialProgressBar_mpb_progressStyle com.example.materiallib:mpb_progressStyle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MaterialProgressBar_mpb_setBothDrawables com.example.materiallib:mpb_setBothDrawables}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MaterialProgressBar_mpb_useIntrinsicPadding com.example.materiallib:mpb_useIntrinsicPadding}</code></td><td></td></tr>
		 * <tr><td><code>{@link #MaterialProgressBar_mpb_showTrack com.example.materiallib:mpb_showTrack}</code></td><td></td></tr>
		 * </table>
		 * @see #MaterialProgressBar_mpb_progressStyle
		 * @see #MaterialProgressBar_mpb_setBothDrawables
		 * @see #MaterialProgressBar_mpb_useIntrinsicPadding
		 * @see #MaterialProgressBar_mpb_showTrack
		 */
		public static final int[] MaterialProgressBar = {
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
		};
		public static final int MaterialProgressBar_mpb_showTrack = 3;
		public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 2;
		public static final int MaterialProgressBar_mpb_setBothDrawables = 1;
		public static final int MaterialProgressBar_mpb_progressStyle = 0;
		/**
		 * Attributes that can be used with a materialAnimatedSwitch.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #materialAnimatedSwitch_icon_release com.example.materiallib:icon_release}</code></td><td></td></tr>
		 * <tr><td><code>{@link #materialAnimatedSwitch_icon_press com.example.materiallib:icon_press}</code></td><td></td></tr>
		 * <tr><td><code>{@link #materialAnimatedSwitch_base_release_color com.example.materiallib:base_release_color}</code></td><td></td></tr>
		 * <tr><td><code>{@link #materialAnimatedSwitch_base_press_color com.example.materiallib:base_press_color}</code></td><td></td></tr>
		 * <tr><td><code>{@link #materialAnimatedSwitch_ball_release_color com.example.materiallib:ball_release_color}</code></td><td></td></tr>
		 * <tr><td><code>{@link #materialAnimatedSwitch_ball_press_color com.example.materiallib:ball_press_color}</code></td><td></td></tr>
		 * </table>
		 * @see #materialAnimatedSwitch_icon_release
		 * @see #materialAnimatedSwitch_icon_press
		 * @see #materialAnimatedSwitch_base_release_color
		 * @see #materialAnimatedSwitch_base_press_color
		 * @see #materialAnimatedSwitch_ball_release_color
		 * @see #materialAnimatedSwitch_ball_press_color
		 */
		public static final int[] materialAnimatedSwitch = {
			0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
			0x7f010014, 0x7f010015
		};
		public static final int materialAnimatedSwitch_ball_press_color = 5;
		public static final int materialAnimatedSwitch_ball_release_color = 4;
		public static final int materialAnimatedSwitch_base_press_color = 3;
		public static final int materialAnimatedSwitch_base_release_color = 2;
		public static final int materialAnimatedSwitch_icon_press = 1;
		public static final int materialAnimatedSwitch_icon_release = 0;
	};
	public static final class color {
		public static final int green = 0x7f080000;
		public static final int thumbColor = 0x7f080001;
		public static final int material_blue_500 = 0x7f080002;
		public static final int text_color = 0x7f080003;
	}
	public static final class id {
		public static final int rootSelector = 0x7f07009d;
		public static final int contentSelector = 0x7f07009e;
		public static final int viewColor = 0x7f07009f;
		public static final int red = 0x7f0700a0;
		public static final int green = 0x7f0700a1;
		public static final int blue = 0x7f0700a2;
		public static final int dialog_rootView = 0x7f0700b1;
		public static final int title = 0x7f070054;
		public static final int contentDialog = 0x7f0700b2;
		public static final int message_scrollView = 0x7f0700b3;
		public static final int message = 0x7f0700b4;
		public static final int button_cancel = 0x7f0700b5;
		public static final int button_accept = 0x7f0700b6;
		public static final int number_indicator_spinner_content = 0x7f070117;
		public static final int progressBarCircularIndetermininate = 0x7f070129;
		public static final int snackbar = 0x7f07014b;
		public static final int buttonflat = 0x7f07014c;
		public static final int text = 0x7f07014d;
		public static final int shape_bacground = 0x7f07015f;
		public static final int circular = 0x7f070000;
		public static final int horizontal = 0x7f070001;
		public static final int normal = 0x7f070002;
		public static final int mini = 0x7f070003;
	}
	public static final class layout {
		public static final int color_selector = 0x7f030021;
		public static final int dialog = 0x7f030028;
		public static final int number_indicator_spinner = 0x7f030044;
		public static final int progress_dialog = 0x7f030047;
		public static final int snackbar = 0x7f03004c;
	}
	public static final class drawable {
		public static final int background_button = 0x7f020057;
		public static final int background_button_float = 0x7f020058;
		public static final int background_button_rectangle = 0x7f020059;
		public static final int background_checkbox = 0x7f02005a;
		public static final int background_checkbox_check = 0x7f02005b;
		public static final int background_checkbox_uncheck = 0x7f02005c;
		public static final int background_progress = 0x7f02005d;
		public static final int background_switch_ball_uncheck = 0x7f02005e;
		public static final int background_transparent = 0x7f02005f;
		public static final int dialog_background = 0x7f020092;
		public static final int float_button1_shadowp = 0x7f02009a;
		public static final int float_button_shadow1 = 0x7f02009b;
		public static final int ic_launcher = 0x7f0200af;
		public static final int ic_reloj_max = 0x7f0200b6;
		public static final int shadow_down = 0x7f0200f8;
		public static final int shadow_right = 0x7f0200f9;
		public static final int sprite_check = 0x7f0200fa;
		public static final int tack_save_button_32_blue = 0x7f020105;
		public static final int tack_save_button_32_white = 0x7f020106;
	}
}
