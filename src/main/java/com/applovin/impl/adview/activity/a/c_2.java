/*
 * Builds the view tree of a full-screen ad in the container aiM, then attaches it to a given
 * parent layout or sets it as the activity's content view. The main a(...) adds children in a
 * fixed order, so later views draw above earlier ones. The order is: the ad content view, a
 * near-opaque touch-blocking layer, the content, an optional weighted video area with delayed
 * runnables, then counter, close button, banner, skip button, progress bar, icon and overlay.
 * Button sizes, gravities and margins come from sdk settings keyed by b_2 constants, with dp
 * values converted to pixels. The second a(...) adds counter, progress and overlay to the existing
 * container.
 */
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.h_2;
import com.applovin.impl.adview.u_2;
import com.applovin.impl.adview.w_2;
import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.v_2;
import com.applovin.sdk.AppLovinSdkUtils;

import n0.m_2;

import app.camera.p1_2;

/**
 * Lays out the views of a full-screen ad inside its activity.
 */

public class c_2 extends a_2 {
    public c_2(e_2 ad, Activity context, n_2 sdk) {
        super(ad, context, sdk);
    }

    /**
     * Returning true consumes every event the blocking layer receives.
     */
    private static boolean c(View view, MotionEvent event) {
        // Consume all the touches
        return true;
    }

    public void a(final ImageView closeButton, final com.applovin.impl.adview.n_2 counterButton, final w_2 videoView,
                  final com.applovin.impl.adview.a_2 bottomBanner, final ProgressBar progress, final h_2 skipButton,
                  final View contentView, final AppLovinAdView adContentView,
                  final com.applovin.impl.adview.v_2 overlayView, final ImageView iconImage, final ViewGroup layout) {

        // Defaults to aiN. An edge position from HA() replaces it: TOP and BOTTOM give full width
        // with wrapped height, and LEFT and RIGHT give full height with wrapped width.
        FrameLayout.LayoutParams contentParams = aiN;
        if (aiL.HA() == e_2.d_2.TOP) {
            contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        } else if (aiL.HA() == e_2.d_2.BOTTOM) {
            contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else if (aiL.HA() == e_2.d_2.LEFT) {
            contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        } else if (aiL.HA() == e_2.d_2.RIGHT) {
            contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        }

        // The ad content view always uses aiN, whatever position was chosen above.
        adContentView.setLayoutParams(aiN);
        aiM.addView(adContentView);

        // Add a full-screen view that swallows all touches.
        View fixView = new View(ahM);
        fixView.setLayoutParams(aiN);
        fixView.setBackgroundColor(Color.argb(254, 0, 0, 0)); // almost opaque black
        // The layer sits above the ad content view, which then gets no touches, while views added
        // later sit above the layer and still receive them.
        fixView.setOnTouchListener((touchedView, event) -> c(touchedView, event));
        aiM.addView(fixView);

        // Add content
        contentView.setLayoutParams(contentParams);
        aiM.addView(contentView);


        if (videoView != null) {
           u_2 style = aiL.Gp();

           LinearLayout layoutVertical = new LinearLayout( ahM );
           layoutVertical.setOrientation( LinearLayout.VERTICAL);
           // With a weight sum of 100 the weights act as percentages: rX 50 gives the row half the
           // height, and rW 80 gives the video 80% of the row width, before margins.
           layoutVertical.setWeightSum( 100 );
           layoutVertical.setGravity( style.rZ() );
           FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

           LinearLayout layoutHorizontal = new LinearLayout( ahM );
           layoutHorizontal.setOrientation( LinearLayout.HORIZONTAL );
          layoutHorizontal.setWeightSum( 100 );
            layoutHorizontal.setGravity( style.rZ() );
            LinearLayout.LayoutParams layoutParamHorizontal = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, 0, style.rX() );

            LinearLayout.LayoutParams videoLayoutParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT, style.rW() );
            // The dp margin from rY() is converted to pixels and applied on all four sides of the
            // video.
            int margin = AppLovinSdkUtils.dpToPx( ahM, style.rY() );
            videoLayoutParams.setMargins( margin, margin, margin, margin );
            layoutHorizontal.addView( videoView, videoLayoutParams );
                layoutVertical.addView( layoutHorizontal, layoutParamHorizontal );

            aiM.addView( layoutVertical, videoParams );
           //Animation



            if (style.se() > 0) {
                videoView.setVisibility( View.INVISIBLE );
                long showDelayMillis = com.applovin.impl.sdk.utils.u_2.C( style.se() );
                long duration =     style.sc();
                AppLovinSdkUtils.runOnUiThreadDelayed( new m_2(videoView, duration, 1 ), showDelayMillis );
            }
            
            // A second runnable, p1_2 with duration sd(), is posted when sf() is positive, with
            // its delay derived the same way.
            if( style.sf() > 0 )
            {
                long hideDelayMillis = com.applovin.impl.sdk.utils.u_2.C( style.sf() );
                long duration = style.sd();
                AppLovinSdkUtils.runOnUiThreadDelayed( new p1_2( videoView, duration, 3 ), hideDelayMillis );
            }
        }


        // Attach extras
        if (counterButton != null) {
            // 0x30 equals Gravity.TOP. GS() picks the left or right corner.
            int counterGravity = 0x30 | (aiL.GS() ? Gravity.LEFT : Gravity.RIGHT);
            a(aiL.GN(), counterGravity, counterButton);
        }

        if (closeButton != null) {

            // Apply size and margin
            int size = AppLovinSdkUtils.dpToPx(ahM, sdk.a(b_2.aNj).intValue());
            int gravity = sdk.a(b_2.aNl).intValue();
            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(size, size, gravity);
            int margin = AppLovinSdkUtils.dpToPx(ahM, sdk.a(b_2.aNk).intValue());
            buttonParams.setMargins(margin, margin, margin, margin);
            aiM.addView(closeButton, buttonParams);
        }

        if (bottomBanner != null) {
            aiM.addView(bottomBanner, aiN);
        }

        // Skip button
        if (skipButton != null) {
            // The skip button follows the same scheme with aMW, aMV and aMU.
            int size = AppLovinSdkUtils.dpToPx(ahM, sdk.a(b_2.aMW).intValue());
            int gravity = sdk.a(b_2.aMV).intValue();
            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(size, size, gravity);
            int margin = AppLovinSdkUtils.dpToPx(ahM, sdk.a(b_2.aMU).intValue());
            buttonParams.setMargins(margin, margin, margin, margin);

            aiM.addView(skipButton, buttonParams);
        }


        if (progress != null) {
            // The bar is 20 pixels high, not dp. Its bottom margin from aNo is also used without
            // dp conversion.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 20, Gravity.BOTTOM);
            int bottomMargin = sdk.a(b_2.aNo).intValue();
            params.setMargins(0, 0, 0, bottomMargin);
            aiM.addView(progress, params);
        }

        // Icon
        if (iconImage != null) {
            // This cast requires aiL to be this type whenever an icon is passed. The icon is added
            // only when LZ() is true, sized from LY() in dp and pinned bottom-left.
            com.applovin.impl.b.a_2 endCardAd = (com.applovin.impl.b.a_2) aiL;
            if (endCardAd.LZ()) {
                int width = AppLovinSdkUtils.dpToPx(ahM, endCardAd.LY().getWidth());
                int height = AppLovinSdkUtils.dpToPx(ahM, endCardAd.LY().getHeight());
                int margin = AppLovinSdkUtils.dpToPx(ahM, sdk.a(b_2.aPA).intValue());
                FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.LEFT);
                buttonParams.setMargins(margin, margin, margin, margin);
                aiM.addView(iconImage, buttonParams);
            }
        }

        // Added last, so it draws above every other child.
        if (overlayView != null) {
            aiM.addView(overlayView, aiN);
        }

        if (layout != null)
            layout.addView(aiM);
        else
            ahM.setContentView(aiM);
    }







    private static void b(final w_2 view, long duration) {
        v_2.a(view, duration, null);
    }

    private static void a(final w_2 view, long duration) {
        v_2.b(view, duration, null);
    }

    /**
     * c delegates to v_2.b and e delegates to v_2.a, each through a private helper.
     */
    public static void c(final w_2 view, long duration) {
        c_2.a(view, duration);
    }

    public static void e(final w_2 view, long duration) {
        c_2.b(view, duration);
    }

    /**
     * Adds views to a container the first a(...) already built. The counter side comes from GR()
     * here, not GS(), and the progress gravity comes from the boolean aNw.
     */
    public void a(com.applovin.impl.adview.n_2 countdownView,
                  com.applovin.impl.adview.v_2 overlayView, View closeButton, ProgressBar progress) {
        // Attach extras
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
        // Runs after the close button is made visible. A null button is passed through as is.
        com.applovin.impl.sdk.utils.c_2.a(aiM, closeButton);

        if (countdownView != null) {
            int counterGravity = Gravity.TOP | (aiL.GR() ? Gravity.LEFT : Gravity.RIGHT);
            a(aiL.GN(), counterGravity, countdownView);
        }

        if (progress != null) {
            int gravity = sdk.a(b_2.aNw).booleanValue() ? Gravity.BOTTOM : Gravity.TOP;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 20, gravity);

            // Applied in raw pixels. With gravity TOP the bottom margin still applies, not a top
            // one.
            int bottomMargin = sdk.a(b_2.aNx).intValue();
            params.setMargins(0, 0, 0, bottomMargin);
            aiM.addView(progress, params);
        }

        if (overlayView != null) {
            aiM.addView(overlayView, aiN);
        }
    }

}
