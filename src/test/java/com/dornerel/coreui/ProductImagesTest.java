package com.dornerel.coreui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.Ui.idle;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageRvAdapter;
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel;
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.productdetail.adapter.MultipleImageListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The product screen's image sheet, opened as the product screen's listener opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class ProductImagesTest extends OnADevice {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        ShoppingConsole.initFirebase(RuntimeEnvironment.getApplication());
        ShoppingConsole.goOnline(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theSheetShowsTheProductsImagesAndPagesThroughThem() {
        ProductImgBottomSheetFragment sheet = open(3);
        ViewPager2 pager = sheet.binding.productImageViewPager;
        assertTrue(sheet.requireDialog().isShowing());
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, sheet.binding.imageRv.getVisibility());

        // Paging moves the active thumbnail along with the pager. A tap on the third thumbnail
        // moves the pager back to match.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, activeThumbnail(sheet));

        sheet.binding.imageRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, activeThumbnail(sheet));
        // The active thumbnail is drawn at full alpha and the others at 0.5, both compared
        // exactly.
        assertEquals(1f, sheet.binding.imageRv.findViewHolderForAdapterPosition(2).itemView.getAlpha(), 0f);
        assertEquals(0.5f, sheet.binding.imageRv.findViewHolderForAdapterPosition(0).itemView.getAlpha(), 0f);
    }

    @Test
    public void aSingleImageShowsNoThumbnailRow() {
        ProductImgBottomSheetFragment sheet = open(1);
        assertEquals(1, sheet.binding.productImageViewPager.getAdapter().getItemCount());
        // With one image the thumbnail row is hidden, while the pager still holds the image.
        assertEquals(View.GONE, sheet.binding.imageRv.getVisibility());
    }

    /** Opens the sheet through the product screen's listener with a product's images. */
    private ProductImgBottomSheetFragment open(int images) {
        ArrayList<Parcelable> list = new ArrayList<>();
        for (int i = 0; i < images; i++) {
            // Each model gets a distinct URL and description built from its index, so the list
            // order is 0, 1, 2.
            list.add(new MultipleImgModel("http://127.0.0.1:1/p" + i + ".png", 0, false, "image " + i,
                    null, false, false, false, true));
        }
        MultipleImageListener listener = new MultipleImageListener();
        // The listener opens the sheet at index 0 and is passed itself as the third argument.
        listener.navigateToProductImgBottomSheet(0, list, listener);
        idle();
        // The sheet is found on MainActivity's fragment manager under its class's simple name.
        ProductImgBottomSheetFragment sheet = (ProductImgBottomSheetFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ProductImgBottomSheetFragment.class.getSimpleName());
        assertNotNull(sheet);
        return sheet;
    }

    /**
     * Returns the index of the active thumbnail, or -1 if none is active. A second active item
     * fails the assert inside the loop.
     */
    private static int activeThumbnail(ProductImgBottomSheetFragment sheet) {
        MultipleImageRvAdapter thumbnails = (MultipleImageRvAdapter) sheet.binding.imageRv.getAdapter();
        int active = -1;
        for (int i = 0; i < thumbnails.getItemList().size(); i++) {
            if (thumbnails.getItemList().get(i).isActive()) {
                assertEquals(-1, active);
                active = i;
            }
        }
        return active;
    }
}
