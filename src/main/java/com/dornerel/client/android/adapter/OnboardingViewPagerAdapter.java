/*
 * Supplies onboarding pages to a ViewPager, one per drawable id passed in. Each page is inflated
 * from pager_item, given the image for its position, and given an accessibility description from a
 * fixed list of three strings. Because of that list, the resource array must hold at most three
 * entries.
 */
package com.dornerel.client.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.dornerel.client.android.R;
import com.dornerel.client.android.util.Utils;

public class OnboardingViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private int[] mResources;
    private String contentDescription[];

    public OnboardingViewPagerAdapter(Context context, int[] resources) {
        mContext = context;
        mResources = resources;
        contentDescription = new String[]{context.getResources().getString(R.string.on_boarding_1_image_content_description),
                context.getResources().getString(R.string.on_boarding_2_image_content_description),
                context.getResources().getString(R.string.on_boarding_3_image_content_description)};

        // When this flag check is true, only the first description is replaced with its alternate
        // string.
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            contentDescription = new String[]{
                    context.getResources().getString(R.string.on_boarding_1_jo_image_content_description),
                    context.getResources().getString(R.string.on_boarding_2_image_content_description),
                    context.getResources().getString(R.string.on_boarding_3_image_content_description)};
        }

    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the inflated roots themselves. The casts here and in destroyItem assume
        // pager_item's root is a RelativeLayout.
        return view == (RelativeLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        // Inflating without attaching uses the container's layout params, and the explicit addView
        // below then attaches the page once.
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.img_pager_item);
        imageView.setImageResource(mResources[position]);
        // Throws ArrayIndexOutOfBoundsException for any position of 3 or higher.
        imageView.setContentDescription(contentDescription[position]);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
