/*
 * Maps each of the app's XML resources to its integer ID, for Android APIs such as
 * Resources.getXml.
 */
package com.sylavel.taldatia.ralretor;

public final class R$xml {
    public static final int brightcove_captioning_settings = 0x7f170000;
    public static final int com_android_billingclient_phenotype = 0x7f170001;
    /**
     * Entry indexes jump from 0x0001 to 0x0004, so these IDs are not consecutive.
     */
    public static final int gma_ad_services_config = 0x7f170004;
    public static final int image_share_filepaths = 0x7f170006;
    public static final int network_security_config = 0x7f170007;
    public static final int provider_paths = 0x7f170008;
    public static final int searchable = 0x7f170009;
    public static final int share_provider_paths = 0x7f17000a;
}
