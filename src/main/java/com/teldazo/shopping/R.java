package com.teldazo.shopping;

public final class R {
	public static final class attr {
		public static final int prefer = 2130771969;
		public static final int ratio = 2130771968;
	}

	public static final class drawable {
		public static final int default_prodcut = 2130837519;
		public static final int default_shop = 2130837520;

		public static final int return_btn = 2130837547;

		public static final int shurehui = 2130837551;

	
		public static final int bg_nothing = 2130837504;
		public static final int capture_b2t_scanner = 2130837505;
		public static final int capture_image = 2130837506;
		public static final int capture_image_saomiao = 2130837507;
		public static final int capture_l2r_scanner = 2130837508;
		public static final int capture_r2l_scanner = 2130837509;
		public static final int capture_switcher_txtcolour_selector = 2130837510;
		public static final int capture_switcherleft_normal = 2130837511;
		public static final int capture_switcherleft_pressed = 2130837512;
		public static final int capture_switcherleft_selector = 2130837513;
		public static final int capture_switcherright_normal = 2130837514;
		public static final int capture_switcherright_pressed = 2130837515;
		public static final int capture_switcherright_selector = 2130837516;
		public static final int capture_t2b_scanner = 2130837517;
		public static final int capture_uploading = 2130837518;

		public static final int express_item_content = 2130837521;
		public static final int express_item_content_time_delivered = 2130837522;
		public static final int express_item_content_time_undelivered = 2130837523;
		public static final int express_item_indicator_delivered = 2130837524;
		public static final int express_item_indicator_undelivered = 2130837525;
		public static final int feedback_image = 2130837526;
		public static final int feedback_txtcolor_selector = 2130837527;
		public static final int flash_controller = 2130837528;
		public static final int flash_normal = 2130837529;
		public static final int flash_pressed = 2130837530;
		public static final int fuzhi = 2130837531;
		public static final int ic_launcher = 2130837532;
		public static final int image_mask = 2130837533;
		public static final int kuang = 2130837534;
		public static final int loading = 2130837535;
		public static final int main_tab_history_normal = 2130837536;
		public static final int main_tab_history_selected = 2130837537;
		public static final int main_tab_more_normal = 2130837538;
		public static final int main_tab_more_selected = 2130837539;
		public static final int main_tab_scan_normal = 2130837540;
		public static final int main_tab_scan_selected = 2130837541;
		public static final int more_fragment_image = 2130837542;
		public static final int newhand = 2130837543;
		public static final int nothingbtn_selector = 2130837544;
		public static final int qq = 2130837545;
		public static final int result_activity_emptydata = 2130837546;
		public static final int right_image = 2130837548;
		public static final int shade_top = 2130837549;
		public static final int shure = 2130837550;
		public static final int sorry = 2130837552;
		public static final int tab_background_selector = 2130837553;
		public static final int tab_history_selector = 2130837554;
		public static final int tab_more_selector = 2130837555;
		public static final int tab_scan_selector = 2130837556;
		public static final int umeng_common_gradient_green = 2130837557;
		public static final int umeng_common_gradient_orange = 2130837558;
		public static final int umeng_common_gradient_red = 2130837559;
		public static final int umeng_fb_arrow_right = 2130837560;
		public static final int umeng_fb_back_normal = 2130837561;
		public static final int umeng_fb_back_selected = 2130837562;
		public static final int umeng_fb_back_selector = 2130837563;
		public static final int umeng_fb_bar_bg = 2130837564;
		public static final int umeng_fb_btn_bg_selector = 2130837565;
		public static final int umeng_fb_conversation_bg = 2130837566;
		public static final int umeng_fb_gradient_green = 2130837567;
		public static final int umeng_fb_gradient_orange = 2130837568;
		public static final int umeng_fb_gray_frame = 2130837569;
		public static final int umeng_fb_list_item = 2130837570;
		public static final int umeng_fb_list_item_pressed = 2130837571;
		public static final int umeng_fb_list_item_selector = 2130837572;
		public static final int umeng_fb_logo = 2130837573;
		public static final int umeng_fb_point_new = 2130837574;
		public static final int umeng_fb_point_normal = 2130837575;
		public static final int umeng_fb_reply_left_bg = 2130837576;
		public static final int umeng_fb_reply_right_bg = 2130837577;
		public static final int umeng_fb_see_list_normal = 2130837578;
		public static final int umeng_fb_see_list_pressed = 2130837579;
		public static final int umeng_fb_see_list_selector = 2130837580;
		public static final int umeng_fb_statusbar_icon = 2130837581;
		public static final int umeng_fb_submit_selector = 2130837582;
		public static final int umeng_fb_tick_normal = 2130837583;
		public static final int umeng_fb_tick_selected = 2130837584;
		public static final int umeng_fb_tick_selector = 2130837585;
		public static final int umeng_fb_top_banner = 2130837586;
		public static final int umeng_fb_user_bubble = 2130837587;
		public static final int umeng_fb_write_normal = 2130837588;
		public static final int umeng_fb_write_pressed = 2130837589;
		public static final int umeng_fb_write_selector = 2130837590;
		public static final int umeng_update_btn_check_off_focused_holo_light = 2130837591;
		public static final int umeng_update_btn_check_off_holo_light = 2130837592;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837593;
		public static final int umeng_update_btn_check_on_focused_holo_light = 2130837594;
		public static final int umeng_update_btn_check_on_holo_light = 2130837595;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837596;
		public static final int umeng_update_button_cancel_bg_focused = 2130837597;
		public static final int umeng_update_button_cancel_bg_normal = 2130837598;
		public static final int umeng_update_button_cancel_bg_selector = 2130837599;
		public static final int umeng_update_button_cancel_bg_tap = 2130837600;
		public static final int umeng_update_button_check_selector = 2130837601;
		public static final int umeng_update_button_close_bg_selector = 2130837602;
		public static final int umeng_update_button_ok_bg_focused = 2130837603;
		public static final int umeng_update_button_ok_bg_normal = 2130837604;
		public static final int umeng_update_button_ok_bg_selector = 2130837605;
		public static final int umeng_update_button_ok_bg_tap = 2130837606;
		public static final int umeng_update_close_bg_normal = 2130837607;
		public static final int umeng_update_close_bg_tap = 2130837608;
		public static final int umeng_update_dialog_bg = 2130837609;
		public static final int umeng_update_title_bg = 2130837610;
		public static final int umeng_update_wifi_disable = 2130837611;
		public static final int webbtn_n = 2130837612;
		public static final int webbtn_p = 2130837613;
		public static final int webbtn_selector = 2130837614;
		public static final int default_image = 2130837615;
		public static final int express_delivered_icon = 2130837616;
		public static final int express_delivered_title_background = 2130837617;
		public static final int ic_default_item_logo_background = 2130837618;
		public static final int ic_default_shop_logo_background = 2130837619;
		public static final int icon_error = 2130837620;
		public static final int icon_goods = 2130837621;
		public static final int normal_express_icon = 2130837622;
		public static final int normal_express_title_background = 2130837623;
		public static final int query_result_shop_item_backgroud = 2130837624;
		public static final int umeng_fb_bg_left = 2130837625;
		public static final int umeng_fb_bg_right = 2130837626;
	}

	public static final class string {
		public static final int app_name = 2131230734;
		public static final int result = 2131230741;
		public static final int scanhistory = 2131230742;
		public static final int sendAPK = 2131230743;
		public static final int ok = 2131230740;
		public static final int nothing_found =2131230739;
		public static final int too_many_user = 2131230744;
		public static final int imagesearchresult = 2131230737;
		public static final int feedabck = 2131230735;
		public static final int more = 2131230738;


		public static final int feedback_result = 2131230736;
		public static final int tryagain = 2131230745;
		
		public static final int UMUpdateTitle = 2131230733;
		public static final int UMUpdateContent = 2131230730;
		public static final int UMNotNow = 2131230726;
		public static final int UMUpdateCheck = 2131230729;
		public static final int UMTargetSize = 2131230727;
		public static final int UMUpdateSize = 2131230732;
		public static final int UMIgnore = 2131230724;
		public static final int UMToast_IsUpdating = 2131230728;
		public static final int UMGprsCondition = 2131230723;
		public static final int UMNewVersion = 2131230725;
		public static final int UMUpdateNow = 2131230731;
		public static final int UMAppUpdate = 2131230720;
		public static final int UMDialog_InstallAPK = 2131230722;
		public static final int UMBreak_Network = 2131230721;
		
		public static final int umeng_common_action_cancel = 2131230746;
		public static final int umeng_common_action_continue = 2131230747;
		public static final int umeng_common_action_info_exist = 2131230748;
		public static final int umeng_common_action_pause = 2131230749;
		public static final int umeng_common_download_failed = 2131230750;
		public static final int umeng_common_download_finish = 2131230751;
		public static final int umeng_common_download_notification_prefix = 2131230752;
		public static final int umeng_common_icon = 2131230753;
		public static final int umeng_common_info_interrupt = 2131230754;
		public static final int umeng_common_network_break_alert = 2131230755;
		public static final int umeng_common_patch_finish = 2131230756;
		public static final int umeng_common_pause_notification_prefix = 2131230757;
		public static final int umeng_common_silent_download_finish = 2131230758;
		public static final int umeng_common_start_download_notification = 2131230759;
		public static final int umeng_common_start_patch_notification = 2131230760;
		public static final int umeng_fb_contact_info = 2131230762;
		public static final int umeng_fb_contact_info_hint = 2131230763;
		public static final int umeng_fb_contact_title = 2131230764;
		public static final int umeng_fb_contact_update_at = 2131230765;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230766;
		public static final int umeng_fb_notification_content_formatter_single_msg = 2131230767;
		public static final int umeng_fb_notification_ticker_text = 2131230768;
		public static final int umeng_fb_powered_by = 2131230769;
		public static final int umeng_fb_reply_content_default = 2131230770;
		public static final int umeng_fb_reply_content_hint = 2131230771;
		public static final int umeng_fb_reply_date_default = 2131230772;
		public static final int umeng_fb_send = 2131230773;
		public static final int umeng_fb_title = 2131230774;
		public static final int umeng_fb_back = 2131230761;
		public static final int history = 2131230775;
		public static final int home = 2131230776;
		public static final int message_home = 2131230777;
		public static final int message_image_result = 2131230778;
		public static final int message_search_empty = 2131230779;
		public static final int message_search_network = 2131230780;
		public static final int report_button_text = 2131230781;
		public static final int result_report_tip = 2131230782;
		public static final int retry_button_text = 2131230783;
		public static final int scan_page_title = 2131230784;
	}
	
	public static final class dimen {
		public static final int switcher_margin_bottom = 2131099648;
		public static final int title_hight = 2131099649;

	}
	public static final class id {
	    public static final int decode_success = 2131165185;
		public static final int auto_focus = 2131165184;

		public static final int express_headview_expressicon = 2131165216;
		public static final int express_headview_expressname = 2131165217;
		public static final int express_headview_expresscode = 2131165218;
		
		public static final int express_item_indicator = 2131165222;
		public static final int express_item_indicator_below = 2131165223;
		public static final int express_item_indicator_line = 2131165219;
		public static final int express_item_indicator_line_mid = 2131165221;
		public static final int express_item_indicator_line_up = 2131165220;
		public static final int express_item_content_time = 2131165224;
		public static final int express_item_content_detailtime = 2131165225;
		public static final int express_item_content_progresscontent = 2131165226;
		
		public static final int history_fragment_empty = 2131165236;
		public static final int history_fragment_title = 2131165234;
		public static final int history_item_indicator = 2131165238;
		public static final int history_item_pimg = 2131165237;
		public static final int history_item_pname = 2131165239;
		public static final int history_item_time = 2131165240;
		public static final int history_listview = 2131165235;
		
		public static final int image_search_detail_indicator = 2131165249;
		public static final int image_search_detail_linear = 2131165250;
		public static final int image_search_result_desc = 2131165245;
		public static final int image_search_result_image = 2131165243;
		public static final int image_search_result_item_image = 2131165248;
		public static final int image_search_result_item_product_name = 2131165251;
		public static final int image_search_result_item_product_price = 2131165252;
		public static final int image_search_result_linear = 2131165242;
		public static final int image_search_result_list = 2131165244;
		public static final int image_search_result_progress = 2131165247;
		public static final int image_search_result_research = 2131165246;
		public static final int image_search_result_shop_image = 2131165253;
		public static final int image_search_result_title = 2131165241;

		public static final int main_content = 2131165255;
		public static final int main_layout_bottomLinear = 2131165258;
		public static final int main_layout_historyImage = 2131165260;
		public static final int main_layout_historyRel = 2131165259;
		public static final int main_layout_moreImage = 2131165264;
		public static final int main_layout_moreRel = 2131165263;
		public static final int main_layout_scanImage = 2131165262;
		public static final int main_layout_scanRel = 2131165261;
		public static final int main_layout_viewPage = 2131165257;
		public static final int main_tab_indicator = 2131165254;
		public static final int main_tabhost = 2131165256;

		public static final int capture_b2t_scanner = 2131165210;
		public static final int capture_barcode_mask = 2131165191;
		public static final int capture_barcodescan = 2131165202;
		public static final int capture_fake_shutter = 2131165199;
		public static final int capture_flash_controller = 2131165201;
		public static final int capture_fragment_bottomImage = 2131165195;
		public static final int capture_fragment_topImage = 2131165194;
		public static final int capture_image_leftRel = 2131165196;
		public static final int capture_image_rightRel = 2131165197;
		public static final int capture_image_saomiao = 2131165193;
		public static final int capture_image_saomiaoRel = 2131165192;
		public static final int capture_l2r_scanner = 2131165209;
		public static final int capture_picscan = 2131165203;
		public static final int capture_picture_mask = 2131165198;
		public static final int capture_picture_mask_kuangImage = 2131165200;
		public static final int capture_r2l_scanner = 2131165211;
		public static final int capture_shutter_bottom = 2131165205;
		public static final int capture_shutter_top = 2131165204;
		public static final int capture_t2b_scanner = 2131165208;
		public static final int capture_taken_photo = 2131165207;
		public static final int capture_upload_layout = 2131165206;
		public static final int more_fragment_feedbacklinear = 2131165266;
		public static final int more_fragment_fuzhi1 = 2131165268;
		public static final int more_fragment_fuzhi2 = 2131165271;
		public static final int more_fragment_qq1 = 2131165269;
		public static final int more_fragment_qq1_text = 2131165270;
		public static final int more_fragment_qq2 = 2131165272;
		public static final int more_fragment_qq2_text = 2131165273;
		public static final int more_fragment_sendAPKlinear = 2131165267;
		public static final int more_fragment_version = 2131165265;

		public static final int result_activity_btn = 2131165283;
		public static final int result_activity_emptyData = 2131165285;
		public static final int result_activity_errorRel = 2131165280;
		public static final int result_activity_text = 2131165282;
		public static final int result_activity_title = 2131165278;
		public static final int result_head_icon = 2131165286;
		public static final int result_head_name = 2131165287;
		public static final int result_item_detail = 2131165290;
		public static final int result_item_detail_image_icon = 2131165291;
		public static final int result_item_detail_indicator = 2131165292;
		public static final int result_item_detail_price = 2131165293;
		public static final int result_item_detail_productname = 2131165295;
		public static final int result_item_detail_shopname = 2131165294;
		public static final int result_item_title = 2131165288;
		public static final int result_item_title_name = 2131165289;
		public static final int result_list = 2131165279;
		public static final int result_progress = 2131165284;
		public static final int sorry_image = 2131165281;
		public static final int title_feedback = 2131165300;
		public static final int title_layout_leftimage = 2131165297;
		public static final int title_layout_linear = 2131165296;
		public static final int title_layout_rightBtn = 2131165299;
		public static final int title_layout_text = 2131165298;


		public static final int browser_activity_title = 2131165187;
		public static final int browser_progress = 2131165189;
		public static final int browser_webview = 2131165188;
		public static final int base_fragment_textview = 2131165186;
		public static final int camera_preview = 2131165190;
		public static final int custom_dialog_message = 2131165212;
		public static final int dialog_item_cancleBtn = 2131165214;
		public static final int dialog_item_linear = 2131165213;
		public static final int dialog_item_shureBtn = 2131165215; 
		public static final int qrcode_layout_content = 2131165275;
		public static final int qrcode_layout_copy = 2131165277;
		public static final int qrcode_layout_share = 2131165276;
		public static final int erweimaresult_layout_title = 2131165274;
		
		public static final int umeng_fb_activity_conversation_title = 2131165227;
		public static final int umeng_fb_conversation_contact_entry = 2131165228;
		public static final int umeng_fb_conversation_list_wrapper = 2131165229;
		public static final int umeng_fb_reply_list = 2131165230;
		public static final int umeng_fb_reply_content_wrapper = 2131165231;
		public static final int umeng_fb_send = 2131165232;
		public static final int umeng_fb_reply_content = 2131165233;
		public static final int umeng_fb_list_reply_header = 2131165315;
		public static final int umeng_fb_back = 2131165310;
		public static final int umeng_fb_contact_info = 2131165312;
		public static final int umeng_fb_contact_update_at = 2131165313;
		public static final int umeng_fb_reply_date = 2131165316;
		public static final int umeng_fb_save = 2131165311;
		public static final int umeng_fb_contact_header = 2131165309;
		
		public static final int umeng_common_icon_view = 2131165301;
		public static final int umeng_common_notification_controller = 2131165302;
		public static final int umeng_common_rich_notification_continue = 2131165303;
		public static final int umeng_common_rich_notification_cancel = 2131165304;
		public static final int umeng_common_title = 2131165306;
		public static final int umeng_common_progress_text = 2131165307;
		public static final int umeng_common_progress_bar = 2131165308;
		public static final int umeng_common_notification = 2131165305;
		
		public static final int umeng_update_content = 2131165319;
		public static final int umeng_update_id_check = 2131165320;
		public static final int umeng_update_id_close = 2131165318;
		public static final int umeng_update_wifi_indicator = 2131165317;
		public static final int umeng_update_id_ok = 2131165321;
		public static final int umeng_update_id_cancel = 2131165322;
		public static final int umeng_update_id_ignore = 2131165323;

		public static final int umeng_fb_conversation_umeng_logo = 2131165314;
		public static final int barcode = 2131165324;
		public static final int barcode_decoding = 2131165325;
		public static final int barcode_mode_button = 2131165326;
		public static final int bottom_panel = 2131165327;
		public static final int button_action = 2131165328;
		public static final int button_retry = 2131165329;
		public static final int capture_button = 2131165330;
		public static final int captured_image = 2131165331;
		public static final int captured_image_container = 2131165332;
		public static final int captured_image_edge_bottom_left = 2131165333;
		public static final int captured_image_edge_bottom_right = 2131165334;
		public static final int captured_image_edge_top_left = 2131165335;
		public static final int captured_image_edge_top_right = 2131165336;
		public static final int confirm_dialog_cancel = 2131165337;
		public static final int confirm_dialog_ok_button = 2131165338;
		public static final int copy_qq = 2131165339;
		public static final int copy_qq_jingli = 2131165340;
		public static final int empty_history_info = 2131165341;
		public static final int empty_text_image = 2131165342;
		public static final int error_info_text = 2131165343;
		public static final int fb_conversation_content = 2131165344;
		public static final int fb_send_btn = 2131165345;
		public static final int fb_send_contact = 2131165346;
		public static final int fb_send_content = 2131165347;
		public static final int feedback_row = 2131165348;
		public static final int flash_button = 2131165349;
		public static final int header_scan_icon = 2131165350;
		public static final int header_title = 2131165351;
		public static final int icon = 2131165352;
		public static final int icon_back = 2131165353;
		public static final int icon_center = 2131165354;
		public static final int icon_left = 2131165355;
		public static final int icon_right = 2131165356;
		public static final int image = 2131165357;
		public static final int imageView = 2131165358;
		public static final int layout_back = 2131165359;
		public static final int list_footer_layout = 2131165360;
		public static final int list_history = 2131165361;
		public static final int logo = 2131165362;
		public static final int message = 2131165363;
		public static final int name = 2131165364;
		public static final int no_data_layout = 2131165365;
		public static final int package_query_result_status_icon_image = 2131165366;
		public static final int package_query_result_status_icon_line_down_view = 2131165367;
		public static final int package_query_result_status_icon_line_up_view = 2131165368;
		public static final int package_query_result_status_text = 2131165369;
		public static final int package_query_result_status_time_text_view = 2131165370;
		public static final int package_query_result_status_title_text_view = 2131165371;
		public static final int page_icon = 2131165372;
		public static final int page_title = 2131165373;
		public static final int photo = 2131165374;
		public static final int photo_mode_button = 2131165375;
		public static final int price = 2131165376;
		public static final int progressBar = 2131165377;
		public static final int progress_search = 2131165378;
		public static final int query_result_arrow_icon = 2131165379;
		public static final int query_result_express_company_logo = 2131165380;
		public static final int query_result_express_company_name_text = 2131165381;
		public static final int query_result_express_number_text = 2131165382;
		public static final int query_result_goods_image = 2131165383;
		public static final int query_result_goods_product_name = 2131165384;
		public static final int query_result_list_view = 2131165385;
		public static final int query_result_price_text = 2131165386;
		public static final int query_result_product_name = 2131165387;
		public static final int query_result_shop_logo = 2131165388;
		public static final int query_result_shop_name = 2131165389;
		public static final int query_result_shop_price_layout = 2131165390;
		public static final int query_result_shop_text_layout = 2131165391;
		public static final int query_result_shop_title_text = 2131165392;
		public static final int report_button = 2131165393;
		public static final int retry_button = 2131165394;
		public static final int return_button = 2131165395;
		public static final int scan_button_layout = 2131165396;
		public static final int scan_line = 2131165397;
		public static final int search_row = 2131165398;
		public static final int share_row = 2131165399;
		public static final int tab_center = 2131165400;
		public static final int tab_left = 2131165401;
		public static final int tab_right = 2131165402;
		public static final int text_title = 2131165403;
		public static final int texture_preview = 2131165404;
		public static final int time = 2131165405;
		public static final int title = 2131165406;
		public static final int top_panel = 2131165407;
		public static final int umeng_fb_content = 2131165408;
		public static final int umeng_fb_time = 2131165409;
		public static final int version = 2131165410;
		public static final int version_icon = 2131165411;
		public static final int viewpager = 2131165412;
		public static final int webView = 2131165413;
	}
	public static final class layout {
		public static final int capture_fragment = 2130903042;
		public static final int history_fragment = 2130903048;
		public static final int express_headerview = 2130903045;
		
		public static final int main = 2130903054;
		public static final int history_item = 2130903049;
		public static final int result_headview = 2130903059;
		public static final int express_item = 2130903046;
		
		public static final int more_fragment = 2130903056;

		public static final int base_fragment_layout = 2130903040;
		public static final int browser_activity = 2130903041;
		public static final int custom_dialog = 2130903043;
		public static final int dialog_item = 2130903044;
		public static final int feedback_activity = 2130903047;
		public static final int image_search_result_activity = 2130903050;
		public static final int image_search_result_item = 2130903051;
		public static final int indicator_layout = 2130903052;
		public static final int load_layout = 2130903053;
		public static final int main_layout = 2130903055;
		public static final int qrcoderesult_layout = 2130903057;
		public static final int result_activity = 2130903058;
		public static final int result_item = 2130903060;
		public static final int title_layout = 2130903061;
		public static final int umeng_common_download_notification = 2130903062;
		public static final int umeng_fb_activity_contact = 2130903063;
		public static final int umeng_fb_activity_conversation = 2130903064;
		public static final int umeng_fb_new_reply_alert_dialog = 2130903067;
		public static final int umeng_update_dialog = 2130903068;
		public static final int umeng_fb_list_header = 2130903065;
		public static final int umeng_fb_list_item = 2130903066;
		public static final int about_layout = 2130903069;
		public static final int activity_browser = 2130903070;
		public static final int activity_image_result = 2130903071;
		public static final int activity_loading = 2130903072;
		public static final int activity_main = 2130903073;
		public static final int confirm_dialog = 2130903074;
		public static final int express_pack_status_item = 2130903075;
		public static final int fb_conversation_list = 2130903076;
		public static final int fragment_history = 2130903077;
		public static final int fragment_scan = 2130903078;
		public static final int history_list_item = 2130903079;
		public static final int item_product = 2130903080;
		public static final int query_result_activity = 2130903081;
		public static final int query_result_express_header_view = 2130903082;
		public static final int query_result_goods_header_view = 2130903083;
		public static final int query_result_price_list_item = 2130903084;
		public static final int report_dialog = 2130903085;
		public static final int umeng_fb_item = 2130903086;
	}
	public static final class anim {
		public static final int flash_to_middle_from_bottom = 0x7f040004;
		public static final int flash_to_middle_from_top = 0x7f040005;
		public static final int push_in_bottom = 0x7f040008;
		public static final int push_out_top = 0x7f040009;
		public static final int load_out_top = 0x7f040007;
		public static final int load_in_bottom = 0x7f040006;
		public static final int capture_b2t = 0x7f040000;
		public static final int capture_t2b = 0x7f040003;
	
		public static final int capture_l2r = 2130968577;
		public static final int capture_r2l = 2130968578;

		public static final int umeng_fb_slide_in_from_left = 2130968586;
		public static final int umeng_fb_slide_in_from_right = 2130968587;
		public static final int umeng_fb_slide_out_from_left = 2130968588;
		public static final int umeng_fb_slide_out_from_right = 2130968589;
		public static final int animate_down = 2130968590;
		public static final int animate_mark_left_bottom = 2130968591;
		public static final int animate_mark_left_top = 2130968592;
		public static final int animate_mark_right_bottom = 2130968593;
		public static final int animate_mark_right_top = 2130968594;
		public static final int animate_scan_line = 2130968595;
		public static final int animate_up = 2130968596;
		public static final int zoom_enter = 2130968597;
		public static final int zoom_exit = 2130968598;
	}
	public static final class style {
		public static final int SwitcherLeft = 2131296258;
		public static final int SwitcherRight = 2131296259;

		public static final int AppBaseTheme = 2131296256;

		public static final int AppTheme = 2131296257;
		
		public static final int my_tab_widget = 2131296260;
		
	}
	public static final class color {
		public static final int capture_txtcolor_normal = 0x7f050000;
		public static final int capture_txtcolor_pressed = 0x7f050001;

		public static final int tab_pressed = 0x7f050004;		
		public static final int express_list_item_background = 2131034114;
		public static final int tab_selected = 2131034117;
		public static final int tab_normal = 2131034115;
		
		public static final int umeng_fb_color_btn_normal = 2131034118;
		public static final int umeng_fb_color_btn_pressed = 2131034119;
		public static final int common_view_background = 2131034120;
	}
	public static final class styleable {
		public static final int[] AutoRatioImageView = {
			0x7f010000, 0x7f010001
		};
		public static final int AutoRatioImageView_ratio = 0;
		public static final int AutoRatioImageView_prefer = 1;
	}
}
