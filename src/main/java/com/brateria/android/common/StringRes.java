/*
 * Maps string names to fixed int identifiers as compile-time constants, with no methods or state.
 * Entries cover button labels, pull and release refresh texts, lock-pattern announcements,
 * numbered common tips and a large block of share targets with their status texts. Because Java
 * inlines these values, callers see a changed number only after recompiling.
 */
package com.brateria.android.common;

public final class StringRes {

	/**
	 * action_settings here and in IdRes share a name but hold different values, so the class a
	 * caller names decides which identifier it gets.
	 */
	public static final int action_settings = 2131034153;
	public static final int next_step_button_text = 2131034284;
	public static final int finish = 2131034195;
	public static final int confirm_button_text = 2131034182;

	/**
	 * Header texts come in default, loading, pull and release forms; footer texts in default,
	 * loading and no-more forms.
	 */
	public static final int header_default_text = 2131034211;
	public static final int header_loading_text = 2131034212;
	public static final int header_pull_text = 2131034213;
	public static final int header_release_text = 2131034214;
	public static final int footer_default_text = 2131034197;
	public static final int footer_no_more_text = 2131034199;
	public static final int footer_loading_text = 2131034198;
	/**
	 * pull_to_refresh, refreshing, release_to_refresh and update_at are a second, separate set of
	 * refresh texts with their own values.
	 */
	public static final int pull_to_refresh = 2131034307;
	public static final int refreshing = 2131034319;
	public static final int release_to_refresh = 2131034321;
	public static final int update_at = 2131034453;

	/**
	 * The four lockscreen_access_pattern entries cover start, cell added, cleared and detected.
	 */
	public static final int lockscreen_access_pattern_cleared = 2131034243;
	public static final int lockscreen_access_pattern_cell_added = 2131034242;
	public static final int lockscreen_access_pattern_detected = 2131034244;
	public static final int lockscreen_access_pattern_start = 2131034245;

	public static final int query_button_text = 2131034317;
	public static final int cancel_button_text = 2131034166;
	public static final int complete_button_text = 2131034181;
	public static final int use_login_button = 2131034454;
	/**
	 * common_tips_1000 through common_tips_1008 are nine separate fields; the numeric suffix is
	 * only part of the name, so code cannot pick one by number without its own mapping.
	 */
	public static final int common_tips_1000 = 2131034172;
	public static final int common_tips_1001 = 2131034173;
	public static final int common_tips_1002 = 2131034174;
	public static final int common_tips_1003 = 2131034175;
	public static final int common_tips_1004 = 2131034176;
	public static final int common_tips_1005 = 2131034177;
	public static final int common_tips_1006 = 2131034178;
	public static final int common_tips_1007 = 2131034179;
	public static final int common_tips_1008 = 2131034180;
	public static final int select_one_plat_at_least = 2131034323;
	public static final int list_friends = 2131034236;
	public static final int weibo_oauth_regiseter = 2131034461;
	public static final int mingdao_share_content = 2131034262;
	public static final int weibo_upload_content = 2131034462;
	public static final int multi_share = 2131034272;
	public static final int sinaweibo = 2131034342;
	public static final int tencentweibo = 2131034350;
	public static final int neteasemicroblog = 2131034283;
	public static final int qzone = 2131034318;
	public static final int renren = 2131034322;
	public static final int kaixin = 2131034227;
	public static final int email = 2131034190;
	public static final int shortmessage = 2131034341;
	public static final int sohumicroblog = 2131034343;
	public static final int sohusuishenkan = 2131034344;
	public static final int googleplus = 2131034210;
	public static final int qq = 2131034315;
	/**
	 * Nine share targets have a companion _client_inavailable entry: qq, wechat, instagram,
	 * google_plus, yixin, pinterest, line, kakaotalk and kakaostory; the google_plus companion
	 * does not match the googleplus spelling.
	 */
	public static final int qq_client_inavailable = 2131034316;
	public static final int wechat = 2131034457;
	public static final int wechat_client_inavailable = 2131034458;
	public static final int wechatmoments = 2131034460;
	public static final int wechatfavorite = 2131034459;
	public static final int instagram = 2131034222;
	public static final int instagram_client_inavailable = 2131034223;
	public static final int linkedin = 2131034235;
	public static final int youdao = 2131034466;
	public static final int google_plus_client_inavailable = 2131034209;
	public static final int mingdao = 2131034261;
	public static final int yixinmoments = 2131034465;
	public static final int website = 2131034456;
	/**
	 * Wechat and SinaWeibo differ from wechat and sinaweibo only by case, and Java treats them as
	 * separate fields with different values.
	 */
	public static final int Wechat = 2131034136;
	public static final int SinaWeibo = 2131034132;
	public static final int share_to = 2131034335;
	public static final int shake2share = 2131034329;
	public static final int image_content = 2131034221;
	public static final int share = 2131034330;
	public static final int cancel = 2131034165;
	public static final int yixin = 2131034463;
	public static final int yixin_client_inavailable = 2131034464;
	public static final int twitter = 2131034371;
	public static final int pinterest = 2131034305;
	public static final int pinterest_client_inavailable = 2131034306;
	public static final int foursquare = 2131034201;
	public static final int tumblr = 2131034370;
	public static final int dropbox = 2131034189;
	public static final int line = 2131034233;
	public static final int line_client_inavailable = 2131034234;
	public static final int vkontakte = 2131034455;
	public static final int facebook = 2131034192;
	public static final int douban = 2131034185;
	/**
	 * sharing names an in-progress text, while share_completed, share_failed and share_canceled
	 * name three end states.
	 */
	public static final int sharing = 2131034340;
	public static final int share_completed = 2131034332;
	public static final int share_failed = 2131034334;
	public static final int share_canceled = 2131034331;
	public static final int share_content = 2131034333;
	public static final int evernote = 2131034191;
	public static final int flickr = 2131034196;
	public static final int kakaotalk = 2131034230;
	public static final int kakaotalk_client_inavailable = 2131034231;
	public static final int kakaostory = 2131034228;
	public static final int kakaostory_client_inavailable = 2131034229;
	/**
	 * The four share_to_ entries target qq, qzone and mingdao, with qzone also having a _default
	 * variant.
	 */
	public static final int share_to_qq = 2131034337;
	public static final int share_to_qzone = 2131034338;
	public static final int share_to_mingdao = 2131034336;
	public static final int share_to_qzone_default = 2131034339;
	/**
	 * ui_default_waiting_message matches in name the ui_default_waiting_dialog entry of LayoutRes.
	 */
	public static final int ui_default_waiting_message = 2131034372;
}
