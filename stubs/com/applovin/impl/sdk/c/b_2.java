// Stand-in for the AppLovin SDK's setting keys (com.applovin.impl.sdk.c.b_2) read by the ad layout.
package com.applovin.impl.sdk.c;

public final class b_2<T> {
    public static final b_2<Integer> aNj = new b_2<>("close_button_size_dp", 30);
    public static final b_2<Integer> aNl = new b_2<>("close_button_gravity", 0x30 | 0x05);
    public static final b_2<Integer> aNk = new b_2<>("close_button_margin_dp", 5);
    public static final b_2<Integer> aMW = new b_2<>("skip_button_size_dp", 30);
    public static final b_2<Integer> aMV = new b_2<>("skip_button_gravity", 0x50 | 0x05);
    public static final b_2<Integer> aMU = new b_2<>("skip_button_margin_dp", 5);
    public static final b_2<Integer> aNo = new b_2<>("progress_bar_bottom_margin_px", 0);
    public static final b_2<Integer> aPA = new b_2<>("icon_margin_dp", 8);
    public static final b_2<Boolean> aNw = new b_2<>("progress_bar_at_bottom", true);
    public static final b_2<Integer> aNx = new b_2<>("progress_bar_margin_px", 0);

    public final String name;
    public final T defaultValue;

    public b_2(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
