/*
 * Gives views short animations: a press-style scale and a full spin, each of which can report its
 * end through AnimationFinished. It also has four loaders for the app's slide-in and slide-out
 * animation resources. Instances hold no state, so one object can serve any number of views.
 */
package com.lanvedor.status.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import status.saver.whatsapp.status.video.download.status_downloader.R;

public class AnimUtils {
    public void scaleBtnAnim(View view, final AnimationFinished animationFinished) {
        // Grows the view from 90% to full size around a point at 70% of its width and height, so
        // it seems to settle toward its lower right.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationFinished != null) {
                    animationFinished.onAnimationFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Callback run once the animation ends. Both animation methods accept null when the caller
     * needs no notice.
     */
    public interface AnimationFinished{
        void onAnimationFinished();
    }

    /**
     * The Add pair slides in from the left and out to the right. The Substract pair mirrors it,
     * sliding in from the right and out to the left.
     */
    public Animation passengerInAnimAdd(Context mContext) {
        return  AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left);
    }

    public Animation passengerInAnimSubstract(Context mContext) {
        return  AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
    }
    public Animation passengerOutAnimSubstract(Context mContext) {
        return AnimationUtils.loadAnimation(mContext, R.anim.slide_out_left);
    }

    public Animation passengerOutAnimAdd(Context mContext) {
        return  AnimationUtils.loadAnimation(mContext, R.anim.slide_out_right);
    }

    public void rotateToCenterAnim(View view, final AnimationFinished animationFinished) {
        // Spins one full turn around the absolute point 50 px, 50 px from the view's top left.
        // That is the view's center only when the view is 100 px square.
        RotateAnimation rotateAnimation = new RotateAnimation(0,360,50,50);
        rotateAnimation.setDuration(500);
        // fillAfter keeps the final transform applied after the animation stops.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
        // No listener is attached when there is no callback.
        if (animationFinished!=null) {
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animationFinished != null) {
                        animationFinished.onAnimationFinished();
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }



}
