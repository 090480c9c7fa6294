package com.example.birdsong;

public final class R {
	private R() {}

	public static final class anim {
		private anim() {}

		public static int enter_from_left = 2130771996;
		public static int enter_from_right = 2130771997;
		public static int exit_right = 2130837534;
		public static int exit_to_left = 2130771999;
		public static int exit_to_right = 2130772000;
		public static int fade_in = 2130772001;
		public static int fade_out = 2130772002;
		public static int scale_animation = 2130772011;
		public static int slide_in_right = 2130837548;
		public static int slide_in_up = 2130772013;
		public static int slide_out_down = 2130772014;
		public static int slide_out_left = 2130837551;
		public static int slide_out_right = 2130772016;
	}

	public static final class color {
		private color() {}

		public static int background_button = 2131099682;
		public static int black = 2131099687;
		public static int button_blue = 2131099698;
		public static int button_stroke = 2131099701;
		public static int capture_normal = 2131099704;
		public static int capture_pressed = 2131099705;
		public static int dirt_yellow = 2131099764;
		public static int feedback_bt = 2131099767;
		public static int gray = 2131099770;
		public static int gray_button = 2131099771;
		public static int green = 2131099772;
		public static int iap_button = 2131099776;
		public static int iap_color = 2131099777;
		public static int iap_select = 2131099778;
		public static int purple_200 = 2131099875;
		public static int purple_500 = 2131099876;
		public static int purple_700 = 2131099877;
		public static int radio_indicator = 2131099878;
		public static int radio_select = 2131099879;
		public static int radio_select_stroke = 2131099880;
		public static int radio_unselect = 2131099881;
		public static int secondary_label = 2131099885;
		public static int solid_black = 2131099890;
		public static int teal_200 = 2131099897;
		public static int teal_700 = 2131099898;
		public static int text_blue = 2131099901;
		public static int title_first = 2131099904;
		public static int title_second = 2131099905;
		public static int white = 2131099933;
	}

	public static final class drawable {
		private drawable() {}

		public static int audio_focus = 2131230812;
		public static int audio_image = 2131230813;
		public static int back_button = 2131230816;
		public static int background = 2131230817;
		public static int background2 = 2131230818;
		public static int background3 = 2131230819;
		public static int bg_iap = 2131230820;
		public static int bg_iap_button_continue = 2131230821;
		public static int bg_loading_with_text = 2131230822;
		public static int bg_round_corner_text = 2131230823;
		public static int bg_round_corner_text_green = 2131230824;
		public static int bg_round_corner_text_red = 2131230825;
		public static int blurry = 2131230826;
		public static int brighness = 2131230827;
		public static int brightness = 2131230828;
		public static int btn_gradient = 2131230833;
		public static int btn_premium_select = 2131230834;
		public static int btn_premium_unselect = 2131230835;
		public static int button_done = 2131230840;
		public static int camera = 2131230841;
		public static int capture_button_normal = 2131230842;
		public static int capture_button_pressed = 2131230843;
		public static int capture_button_selector = 2131230844;
		public static int card_utility = 2131230845;
		public static int check = 2131230846;
		public static int close_button = 2131230847;
		public static int combined_shape = 2131230848;
		public static int dark = 2131230868;
		public static int demo_bar = 2131230875;
		public static int detail_background = 2131230881;
		public static int extend_button = 2131230882;
		public static int far = 2131230883;
		public static int feedback = 2131230884;
		public static int gradient = 2131230887;
		public static int gradient_sky = 2131230888;
		public static int gradient_white = 2131230889;
		public static int ic_ads = 2131230890;
		public static int ic_audio_reset = 2131230891;
		public static int ic_back = 2131230892;
		public static int ic_bird = 2131230893;
		public static int ic_birds = 2131230894;
		public static int ic_iap_delete_ads = 2131230902;
		public static int ic_iap_infinite = 2131230903;
		public static int ic_iap_info = 2131230904;
		public static int ic_iap_mic = 2131230905;
		public static int ic_info = 2131230906;
		public static int ic_launcher_background = 2131230908;
		public static int ic_launcher_foreground = 2131230909;
		public static int ic_menu = 2131230910;
		public static int ic_new_record = 2131230915;
		public static int ic_new_scan = 2131230916;
		public static int ic_radio_select = 2131230917;
		public static int ic_record = 2131230918;
		public static int ic_reset = 2131230919;
		public static int ic_scan = 2131230920;
		public static int ic_title_iap = 2131230921;
		public static int ic_wave_sound = 2131230922;
		public static int library = 2131230923;
		public static int my_button = 2131230944;
		public static int new_background = 2131230946;
		public static int page1_background = 2131230962;
		public static int page2_background = 2131230963;
		public static int photo = 2131230964;
		public static int premium = 2131230965;
		public static int premium_title = 2131230966;
		public static int privacy = 2131230967;
		public static int radio_button_selected_1 = 2131230968;
		public static int radio_button_selector = 2131230969;
		public static int radio_button_unselect = 2131230970;
		public static int radio_indicator_select = 2131230971;
		public static int radio_indicator_selector = 2131230972;
		public static int radio_indicator_unselect = 2131230973;
		public static int radio_normal = 2131230974;
		public static int radio_premium_unselect = 2131230975;
		public static int radio_selected = 2131230976;
		public static int radio_selector = 2131230977;
		public static int rate = 2131230978;
		public static int record_button_normal = 2131230979;
		public static int round_button = 2131230980;
		public static int scan_background = 2131230981;
		public static int scanning_bar = 2131230982;
		public static int share = 2131230983;
		public static int showimage_button = 2131230984;
		public static int stop_record_button = 2131230985;
		public static int term = 2131230986;
		public static int text_selector = 2131230989;
		public static int thumbnail = 2131230990;
		public static int trash = 2131230993;
		public static int wave = 2131231013;
	}

	public static final class font {
		private font() {}

		public static int brooklyn = 2131296256;
		public static int brooklyn_bold = 2131296257;
		public static int sf_pro = 2131296259;
		public static int sf_pro_heavy = 2131296260;
		public static int sf_pro_medium = 2131296261;
	}

	public static final class id {
		private id() {}

		public static int Restore = 2131361809;
		public static int action_audioFragment_to_resultFragment = 2131361859;
		public static int action_cameraFragment_to_hintFragment = 2131361867;
		public static int action_cameraFragment_to_loadingFragment = 2131361868;
		public static int action_collectionFragment_to_cameraFragment = 2131361869;
		public static int action_collectionFragment_to_detailFragment = 2131361870;
		public static int action_collectionFragment_to_iapFragment = 2131361871;
		public static int action_collectionFragment_to_secondIapFragment = 2131361872;
		public static int action_homeFragment_to_audioFragment = 2131361876;
		public static int action_homeFragment_to_cameraFragment = 2131361877;
		public static int action_homeFragment_to_collectionFragment = 2131361878;
		public static int action_homeFragment_to_hintFragment = 2131361879;
		public static int action_homeFragment_to_iapFragment = 2131361880;
		public static int action_homeFragment_to_onBoardingFragment = 2131361881;
		public static int action_homeFragment_to_resultFragment = 2131361882;
		public static int action_homeFragment_to_secondIapFragment = 2131361883;
		public static int action_homeFragment_to_settingFragment = 2131361884;
		public static int action_loadingFragment_to_resultFragment = 2131361886;
		public static int action_onBoardingFragment_to_homeFragment = 2131361892;
		public static int action_resultFragment_to_extResultFragment = 2131361893;
		public static int action_splashFragment_to_homeFragment = 2131361894;
		public static int action_splashFragment_to_onBoardingFragment = 2131361895;
		public static int audioFragment = 2131361922;
		public static int audio_bar = 2131361923;
		public static int back_button = 2131361928;
		public static int backgroundView = 2131361929;
		public static int background_image = 2131361930;
		public static int benefit1 = 2131361935;
		public static int benefit2 = 2131361936;
		public static int benefit3 = 2131361937;
		public static int benefit4 = 2131361938;
		public static int birdDescription = 2131361940;
		public static int birdName = 2131361941;
		public static int bottom = 2131361943;
		public static int bottom_color = 2131361944;
		public static int btCamera = 2131361954;
		public static int btCapture = 2131361955;
		public static int btContinue = 2131361956;
		public static int btDelete = 2131361957;
		public static int btDone = 2131361958;
		public static int btExtend = 2131361959;
		public static int btFeedback = 2131361960;
		public static int btHint = 2131361961;
		public static int btLibrary = 2131361962;
		public static int btPhoto = 2131361963;
		public static int btPlay = 2131361964;
		public static int btPolicy = 2131361965;
		public static int btPre = 2131361966;
		public static int btRate = 2131361967;
		public static int btReset = 2131361968;
		public static int btRestore = 2131361969;
		public static int btShare = 2131361970;
		public static int btSound = 2131361971;
		public static int btTerm = 2131361972;
		public static int btToCamera = 2131361973;
		public static int btnContinue = 2131361974;
		public static int btnContinueWithAds = 2131361975;
		public static int btnPurchased = 2131361976;
		public static int btnWeek = 2131361977;
		public static int btnYear = 2131361978;
		public static int cameraBar = 2131361982;
		public static int cameraFragment = 2131361983;
		public static int cardImage = 2131361985;
		public static int cardInfo = 2131361986;
		public static int cardThumbnail = 2131361987;
		public static int collectionContainer = 2131362010;
		public static int collectionFragment = 2131362011;
		public static int demo_bar = 2131362036;
		public static int detailCard = 2131362043;
		public static int detailFragment = 2131362044;
		public static int extResultFragment = 2131362076;
		public static int funcButton = 2131362095;
		public static int gradient_layer = 2131362100;
		public static int grp_benefit = 2131362106;
		public static int hintFragment = 2131362111;
		public static int homeFragment = 2131362114;
		public static int iapFragment = 2131362117;
		public static int ic_button_week = 2131362118;
		public static int ic_button_year = 2131362119;
		public static int icon_benefit = 2131362121;
		public static int imageView = 2131362128;
		public static int image_focus = 2131362129;
		public static int image_info = 2131362130;
		public static int indentify = 2131362139;
		public static int layout_1 = 2131362149;
		public static int loadingFragment = 2131362163;
		public static int loadingWithTextLayout = 2131362164;
		public static int mainLayout = 2131362167;
		public static int moreResult = 2131362201;
		public static int nav_host_fragment = 2131362229;
		public static int navigation_graph = 2131362235;
		public static int onBoardingFragment = 2131362253;
		public static int pager = 2131362259;
		public static int placeHolderView = 2131362273;
		public static int placeholder = 2131362274;
		public static int placeholderView = 2131362275;
		public static int preView = 2131362278;
		public static int privacy = 2131362279;
		public static int privacyPolicy = 2131362280;
		public static int progressBar = 2131362282;
		public static int progressbar = 2131362285;
		public static int recyclerView = 2131362289;
		public static int resultFragment = 2131362291;
		public static int saveResult = 2131362301;
		public static int scan_bar = 2131362307;
		public static int scan_imageView = 2131362308;
		public static int scrollView = 2131362313;
		public static int scroll_view = 2131362314;
		public static int secondIapFragment = 2131362326;
		public static int separate = 2131362330;
		public static int settingFragment = 2131362331;
		public static int sound_wave = 2131362348;
		public static int spin_kit = 2131362352;
		public static int splashFragment = 2131362353;
		public static int subLabel = 2131362375;
		public static int sub_detail = 2131362376;
		public static int subscriptionGroup = 2131362379;
		public static int termOfUses = 2131362395;
		public static int term_of_service = 2131362396;
		public static int textLayout = 2131362404;
		public static int textView = 2131362409;
		public static int thumbnail = 2131362423;
		public static int timeCounter = 2131362425;
		public static int title = 2131362426;
		public static int title_placeholder = 2131362428;
		public static int top = 2131362433;
		public static int top_layer = 2131362435;
		public static int tvBottom = 2131362445;
		public static int tvDescription = 2131362446;
		public static int tvEmpty = 2131362447;
		public static int tvIapTitle = 2131362448;
		public static int tvName = 2131362449;
		public static int tvPriceWeekly = 2131362450;
		public static int tvPriceYearly = 2131362451;
		public static int tvTitleWeekly = 2131362452;
		public static int tvTitleYearly = 2131362453;
		public static int utilityLayout = 2131362462;
		public static int waveform = 2131362474;
		public static int weekLayout = 2131362475;
		public static int weekRadio = 2131362476;
		public static int weekSubTitle = 2131362477;
		public static int weekTitle = 2131362478;
		public static int weeklyLayout = 2131362479;
		public static int whiteView = 2131362481;
		public static int yearLayout = 2131362494;
		public static int yearRadio = 2131362495;
		public static int yearSubTitle = 2131362496;
		public static int yearTitle = 2131362497;
		public static int yearlyLayout = 2131362498;
	}

	public static final class layout {
		private layout() {}

		public static int audio_fragment = 2131558433;
		public static int bottom_fragment = 2131558434;
		public static int camera_fragment = 2131558437;
		public static int camera_result_fragment = 2131558438;
		public static int cell_card = 2131558439;
		public static int cell_text = 2131558440;
		public static int collection_fraggment = 2131558441;
		public static int detail_fragment = 2131558458;
		public static int dialog_loading_view = 2131558459;
		public static int ext_result_fragment = 2131558460;
		public static int fragment_loading = 2131558461;
		public static int fragment_second_iap = 2131558462;
		public static int home_fragment = 2131558463;
		public static int iap_fragment = 2131558464;
		public static int main_layout = 2131558468;
		public static int onboarding_fragment = 2131558519;
		public static int page1_fragment = 2131558520;
		public static int page2_fragment = 2131558521;
		public static int page3_fragment = 2131558522;
		public static int result_cell = 2131558524;
		public static int result_fragment = 2131558525;
		public static int setting_fragment = 2131558529;
		public static int splash_screen = 2131558530;
		public static int top_fragment = 2131558547;
	}

	public static final class mipmap {
		private mipmap() {}

		public static int ic_info = 2131689472;
		public static int ic_launcher = 2131689473;
		public static int ic_launcher_foreground = 2131689474;
		public static int ic_launcher_round = 2131689475;
	}

	public static final class navigation {
		private navigation() {}

		public static int navigation_graph = 2131755008;
	}

	public static final class string {
		private string() {}

		public static int Weekly = 2131951616;
		public static int Yearly = 2131951617;
		public static int app_name = 2131951647;
		public static int audio_counter = 2131951649;
		public static int background = 2131951650;
		public static int background_color = 2131951651;
		public static int background_gradient = 2131951652;
		public static int benefit_1 = 2131951653;
		public static int benefit_2 = 2131951654;
		public static int benefit_3 = 2131951655;
		public static int benefit_4 = 2131951656;
		public static int btn_continue = 2131951659;
		public static int btn_continue_with_ads = 2131951660;
		public static int camera_setting_message = 2131951668;
		public static int com_google_firebase_crashlytics_mapping_file_id = 2131951674;
		public static int count_open_app = 2131951694;
		public static int counter = 2131951695;
		public static int description = 2131951696;
		public static int dialog_loading = 2131951698;
		public static int first_popup = 2131951706;
		public static int first_use = 2131951707;
		public static int gcm_defaultSenderId = 2131951708;
		public static int google_api_key = 2131951709;
		public static int google_app_id = 2131951710;
		public static int google_crash_reporting_api_key = 2131951711;
		public static int google_storage_bucket = 2131951712;
		public static int gradient = 2131951713;
		public static int hello_blank_fragment = 2131951714;
		public static int iap_title = 2131951716;
		public static int image_counter = 2131951718;
		public static int navigate_up = 2131951781;
		public static int open_iap = 2131951793;
		public static int privacy_policy = 2131951799;
		public static int project_id = 2131951800;
		public static int purchase = 2131951801;
		public static int rate_point = 2131951802;
		public static int restore = 2131951803;
		public static int subscription = 2131951813;
		public static int subscription_sub_title = 2131951814;
		public static int term_of_uses = 2131951815;
		public static int weekly = 2131951825;
	}

	public static final class style {
		private style() {}

		public static int AppTheme = 2132017160;
		public static int Theme_BirdSong = 2132017612;
		public static int round_corner_image_view = 2132017925;
	}

	public static final class xml {
		private xml() {}

		public static int backup_rules = 2132148224;
		public static int data_extraction_rules = 2132148225;
		public static int file_paths = 2132148226;
	}
}
