package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.laidOutTexts;
import static start.Ui.tapCompose;
import static start.Ui.texts;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.feature.personalization.gridcomponent.GridFragment;
import com.gg.uma.feature.dfta.ui.DftaFragment;
import com.gg.uma.feature.mylist.MyItemsFragment;
import com.gg.uma.feature.mylist.MyListItemUiModel;
import com.gg.uma.feature.mylist.fragment.MyListProductSwapSearchResultsFragment;
import com.gg.uma.feature.mylist.fragment.MyProductListSwapFragment;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment;
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment;
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment;
import com.gg.uma.feature.personalization.yearendreview.ui.UMAYearEndFragment;
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel;
import com.gg.uma.feature.shoppinglist.ui.ChangeShoppingListFragment;
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment;
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel;
import com.gg.uma.feature.shoppinglist.ui.ShoppingListProductsFragment;
import com.gg.uma.util.DeepLinkMap;
import com.google.android.material.tabs.TabLayout;
import com.obdaria.listservices.model.delete.DeleteItemRequest;
import com.obdaria.listservices.model.delete.MyListDeleteRequest;
import com.obdaria.listservices.model.update.MyListUpdateRequest;
import com.obdaria.listservices.model.update.UpdateItemRequest;
import androidx.viewpager2.widget.ViewPager2;
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.HomeRoutes;
import standin.ListsRoutes;
import standin.PurchaseHistoryRoutes;
import standin.RewardsRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The UMA my-items tab: the shopper's lists from the list service, and a list's products screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class MyListsTest extends OnADevice {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // the list-sync database outlives the test (a process-wide singleton): rows an earlier test left unsent go
        Thread clear = new Thread(() -> com.gg.uma.room.RoomDataBaseProvider.getInstance(app).getMyListSyncDataBase().clearAllTables());
        clear.start();
        clear.join();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a finger's taps (a search box keeps its text)
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The my-items tab from the bottom navigation: its list page shows the shopper's shopping list from the list
     * service with its item count, and a tap on the list opens the list's products screen.
     */
    @Test
    public void theMyItemsTabShowsTheShoppersListAndOpensIt() throws Exception {
        String list = ListsRoutes.of(server).createList("My List", "my-list");
        ListsRoutes.of(server).addItem(list, "Bananas", "Produce");
        ListsRoutes.of(server).addItem(list, "Whole Milk", "Dairy");
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();

        View root = main.get().getWindow().getDecorView();
        waitForScreen(ShoppingListEntryFragment.class);
        // the tab's quick-add suggestions load (the lists they leave out are read off the main thread)
        waitFor(() -> Boolean.TRUE.equals(new ViewModelProvider(main.get()).get(com.gg.uma.feature.mylist.viewmodel.MyListViewModel.class)
                .getApiAnalyticsLiveData().getValue()), "the quick-add suggestions");
        waitFor(() -> server.requests().contains("GET /xapi/listsync/xapi/occl/getAllLists?storeId=" + ShoppingConsole.STORE_ID
                + "&listContent=my-list") && laidOutTexts(root).contains("|+2|"), "the list with its two items");
        assertTrue(tapCompose(root, "+2"));
        waitForScreen(ShoppingListProductsFragment.class);
        // an item written only on the phone reaches the list service at the my-items sync
        com.gg.uma.room.myListSync.MyListSyncEntity eggs = new com.google.gson.Gson().fromJson(
                "{itemType:'FFT',name:'Eggs',listId:'" + list + "'}", com.gg.uma.room.myListSync.MyListSyncEntity.class);
        Thread write = new Thread(() -> new com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl().addOrUpdateBPNToMyListSyncDB(eggs));
        write.start();
        write.join();
        new ViewModelProvider(main.get()).get(com.gg.uma.feature.mylist.viewmodel.MyListViewModel.class).syncMyListData(false, true, false);
        waitFor(() -> ListsRoutes.of(server).items(list).stream().anyMatch(i -> "Eggs".equals(i.get("name").getAsString())), "the phone's item on the list");
    }

    /**
     * "Create list" on the my-items tab: the sheet's name makes a list at the list service, the new list opens, and an
     * item typed in the search its "Add an item" opens lands on it.
     */
    @Test
    public void aListCreatedOnTheSheetOpens() throws Exception {
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();
        View root = waitForScreen(ShoppingListEntryFragment.class).requireView();
        String create = main.get().getString(R.string.create_list_title);
        waitFor(() -> laidOutTexts(root).contains(create) && tapCompose(root, create), "the create list button");
        Fragment sheet = waitForScreen(com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment.class);
        ((TextView) sheet.requireView().findViewById(R.id.et_list_name)).setText("Party");
        sheet.requireView().findViewById(R.id.btn_save_list).performClick();
        ShoppingListProductsFragment products = (ShoppingListProductsFragment) waitForScreen(ShoppingListProductsFragment.class);
        assertTrue(server.requests().contains("POST /xapi/listsync/dapi/occl/createList"));
        // its "Add an item" opens the list search, whose add button puts the typed item on the new list
        String add = main.get().getString(R.string.add_an_item_new);
        waitFor(() -> tapCompose(products.requireView(), add), "the add an item button");
        View search = waitForScreen(com.gg.uma.common.container.SearchContainerFragment.class).requireView();
        ((TextView) search.findViewById(R.id.et_search)).setText("Milk");
        search.findViewById(R.id.list_add_fft_cta).performClick();
        String list = products.getShoppingListViewModel().getShoppingListDataModel().getListId();
        waitFor(() -> ListsRoutes.of(server).items(list).stream().anyMatch(i -> "Milk".equals(i.get("name").getAsString())), "the item on the new list");
    }

    /**
     * A free-form list item's swap (its card's swap button, as the card's binding hands the tap to the list): the
     * swap screen lists the store's products for the item's text; one picked on its stepper, Back looks it up and
     * saves it to the list in the item's place, and the screen closes: the list shows the product's row under its name.
     */
    @Test
    public void aFreeFormItemIsSwappedForAProductThePickOneTakesItsPlace() throws Exception {
        String list = ListsRoutes.of(server).createList("My List", "my-list");
        String item = ListsRoutes.of(server).addItem(list, "Milk", "Dairy");
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();
        View root = main.get().getWindow().getDecorView();
        waitForScreen(ShoppingListEntryFragment.class);
        waitFor(() -> laidOutTexts(root).contains("|+1|"), "the list with its item");
        assertTrue(tapCompose(root, "+1"));
        ShoppingListProductsFragment products = (ShoppingListProductsFragment) waitForScreen(ShoppingListProductsFragment.class);
        products.getShoppingListViewModel().onClick(new MyListItemUiModel(item, "Milk", "1", null, 0, null, null, null, null, 0,
                R.layout.viewholder_my_list_item_card), 0, "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED", null);

        MyProductListSwapFragment swap = (MyProductListSwapFragment) waitForScreen(MyProductListSwapFragment.class);
        RecyclerView results = waitForScreen(MyListProductSwapSearchResultsFragment.class).requireView().findViewById(R.id.rv_swap_products);
        waitFor(() -> server.requests().stream().anyMatch(q -> q.startsWith("GET /xapi/listsync/xapi/occl/swapProducts?") && q.contains("q=Milk"))
                && results.getAdapter() != null && results.getAdapter().getItemCount() == 2 && results.getChildCount() > 0
                && texts(results.getChildAt(0)).contains("|Whole Milk 1 gal|"), "the store's two milks");
        UMAStepperView stepper = results.getChildAt(0).findViewById(R.id.swap_stepper_v2);
        stepper.setQuantity(1);
        stepper.callApi();
        main.get().onBackPressed();
        MainActivityViewModel shop = new ViewModelProvider(main.get()).get(MainActivityViewModel.class);
        waitFor(() -> !swap.isAdded() && server.requests().stream().anyMatch(q -> q.startsWith("GET /xapi/catalog/products?")
                && q.contains("productIds=970004")) && shop.getMyListSyncMapData() != null
                && shop.getMyListSyncMapData().containsKey("970004"), "the whole milk on the list in the item's place, the swap screen closed");
        RecyclerView rows = waitForScreen(ShoppingListProductsFragment.class).requireView().findViewById(R.id.rv_shopping_list);
        // the list shows the whole milk's row under its name, as the list service answers it
        waitFor(() -> texts(rows).contains("|Whole Milk 1 gal|"), "the whole milk's row under its name");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(find(main.get().getSupportFragmentManager(), MyProductListSwapFragment.class) == null);
    }

    /**
     * Two products added to the list one after the other from their search result rows' list toggles (the second once
     * the first one's snackbar shows): the list opened from My Items shows both rows by name.
     */
    @Test
    public void twoProductsAddedOneAfterTheOtherBothShowOnTheList() throws Exception {
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the home's delayed switch to its container
        main.get().findViewById(R.id.search).performClick();
        View search = ShoppingConsole.screen(main.get(), "searchflow").requireView();
        View root = main.get().getWindow().getDecorView();
        for (String[] product : new String[][] {{"sourdough", "Sourdough Bread"}, {"strawberries", "Strawberries 1 lb"}}) {
            EditText box = search.findViewById(R.id.editSearch);
            box.setText(product[0]);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(() -> texts(search).contains("|" + product[1] + "|"), product[1] + " in the results");
            search.findViewById(R.id.toggle_add_product_to_lists).performClick();
            waitFor(() -> texts(root).contains("Product added \"" + product[1] + "\""), product[1] + "'s snackbar");
        }
        main.get().onBackPressed();
        waitFor(() -> home.requireView().isShown(), "the home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();
        waitForScreen(ShoppingListEntryFragment.class);
        // the list's card previews the strawberries' image and counts the bread beside it
        waitFor(() -> laidOutTexts(root).contains("|+1|") && tapCompose(root, "+1"), "the list's card");
        RecyclerView rows = waitForScreen(ShoppingListProductsFragment.class).requireView().findViewById(R.id.rv_shopping_list);
        waitFor(() -> texts(rows).contains("|Sourdough Bread|") && texts(rows).contains("|Strawberries 1 lb|"), "both products' rows");
    }

    /** The list's products screen shows its manage-list button by its label, and a tap on it opens the list tools. */
    @Test
    public void theListsManageListButtonIsLabelledAndOpensTheListTools() throws Exception {
        String list = ListsRoutes.of(server).createList("My List", "my-list");
        ListsRoutes.of(server).addItem(list, "Bananas", "Produce");
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();
        View root = main.get().getWindow().getDecorView();
        waitForScreen(ShoppingListEntryFragment.class);
        waitFor(() -> laidOutTexts(root).contains("|+1|") && tapCompose(root, "+1"), "the list's card");
        View products = waitForScreen(ShoppingListProductsFragment.class).requireView();
        String manage = main.get().getString(R.string.manage_list);
        waitFor(() -> laidOutTexts(products) != null && start.Console.tapText(products, manage), "the manage list button");
        waitForScreen(com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListToolsFragment.class);
    }

    /** The list tools' share tool picked on a list's products screen: the list's e-mail, with its items, reaches the screen's observer. */
    @Test
    public void theShareToolSendsTheListsEmailWithItsItems() throws Exception {
        String list = ListsRoutes.of(server).createList("My List", "my-list");
        ListsRoutes.of(server).addItem(list, "Bananas", "Produce");
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();
        View root = main.get().getWindow().getDecorView();
        waitForScreen(ShoppingListEntryFragment.class);
        waitFor(() -> laidOutTexts(root).contains("|+1|") && tapCompose(root, "+1"), "the list's card");
        ShoppingListProductsFragment products = (ShoppingListProductsFragment) waitForScreen(ShoppingListProductsFragment.class);
        RecyclerView rows = products.requireView().findViewById(R.id.rv_shopping_list);
        waitFor(() -> texts(rows).contains("|Bananas|"), "the bananas' row");
        ShoppingListViewModel lists = products.getShoppingListViewModel();
        com.gg.uma.feature.mylist.model.MyListEmailModel[] email = new com.gg.uma.feature.mylist.model.MyListEmailModel[1];
        lists.getEmailMyListLiveData().observe(products.getViewLifecycleOwner(), e -> email[0] = e);
        lists.onClick(new View(main.get()), new com.gg.uma.feature.mylist.model.MyListToolUiModel(main.get().getString(R.string.share_item),
                null, true, R.layout.viewholder_list_tools));
        waitFor(() -> email[0] != null && email[0].getBody().contains("Bananas"), "the list's e-mail with the bananas");
    }

    /** A list the list service refuses to create from the create sheet: the request's error reaches the lists page's observer. */
    @Test
    public void aRefusedListCreationReportsItsError() throws Exception {
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();
        Fragment entry = waitForScreen(ShoppingListEntryFragment.class);
        ShoppingListViewModel lists = new ViewModelProvider(entry).get(ShoppingListViewModel.class);
        boolean[] error = new boolean[1];
        lists.getCreateOrEditApiErrorMessages().observe(entry.getViewLifecycleOwner(), message -> error[0] = true);
        server.failNext("/xapi/listsync/dapi/occl/createList", 500);
        String create = main.get().getString(R.string.create_list_title);
        waitFor(() -> laidOutTexts(entry.requireView()).contains(create) && tapCompose(entry.requireView(), create), "the create list button");
        Fragment sheet = waitForScreen(com.gg.uma.feature.shoppinglist.bottomsheets.CreateOrEditShoppingListInfoBottomSheetFragment.class);
        ((TextView) sheet.requireView().findViewById(R.id.et_list_name)).setText("Party");
        sheet.requireView().findViewById(R.id.btn_save_list).performClick();
        waitFor(() -> error[0] && Boolean.FALSE.equals(lists.getCreateOrEditApiCallInProgress().getValue()), "the refused creation's error, the request over");
    }

    /** A delete request holding an item, put into a parcel (as into a Bundle or Intent), comes back with the item. */
    @Test
    public void aDeleteRequestWithAnItemComesBackFromAParcel() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        new MyListDeleteRequest(Collections.singletonList(new DeleteItemRequest("I1"))).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("I1", MyListDeleteRequest.CREATOR.createFromParcel(parcel).getItems().get(0).getId());
        parcel.recycle();
    }

    /** An update request holding an item, put into a parcel (as into a Bundle or Intent), comes back with the item. */
    @Test
    public void anUpdateRequestWithAnItemComesBackFromAParcel() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        new MyListUpdateRequest(Collections.singletonList(new UpdateItemRequest("true", "I1", "item"))).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("I1", MyListUpdateRequest.CREATOR.createFromParcel(parcel).getItems().get(0).getId());
        parcel.recycle();
    }

    /**
     * The my-items tab's "buy it again" tab: the household's past purchases from the purchase history service,
     * the most often bought first.
     */
    @Test
    public void theBuyItAgainTabShowsTheHouseholdsPurchasesMostBoughtFirst() throws Exception {
        HomeRoutes.of(server).setFeatureFlag("enableDynamicBuyItAgain", false);
        main.get().fetchFeatureFlags();
        waitFor(() -> !UtilFeatureFlagRetriever.isDynamicBuyItAgainEnabled(), "the dynamic buy it again flag off");
        View page = openBuyItAgain();
        RecyclerView products = page.findViewById(R.id.rv_bia_productlist);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2
                && products.getChildCount() > 0 && texts(products.getChildAt(0)).contains("|Organic Bananas|"),
                "the two purchases, bananas (bought twice) first");
    }

    /** With the dynamic "buy it again" flag on, the tab is the dynamic page, whose department row names the purchases' aisles; a purchase's + goes to the cart. */
    @Test
    public void theDynamicBuyItAgainTabShowsThePurchasesDepartments() throws Exception {
        HomeRoutes.of(server).setFeatureFlag("enableDynamicBuyItAgain", true);
        main.get().fetchFeatureFlags();
        waitFor(UtilFeatureFlagRetriever::isDynamicBuyItAgainEnabled, "the dynamic buy it again flag");
        View page = openBuyItAgain();
        waitFor(() -> laidOutTexts(page).contains("Dairy|Produce|Refine|") && tapCompose(page, "+"), "the purchases' departments and the refine link");
        waitFor(() -> server.requests().stream().anyMatch(q -> q.startsWith("POST /xapi/erums/orders/1001/") && q.contains("/orderItems/96000")),
                "a purchase's + sent to the cart");
    }

    /** The lists page's "Buy it again" tile opens the start customer's past purchases; a product's "Add to cart" sends it to the cart. */
    @Test
    public void theListsBuyItAgainTileOpensThePurchasesWhoseAddFillsTheCart() throws Exception {
        RewardsRoutes.returningMember(server, AccountRoutes.of(server).user(ShoppingConsole.EMAIL), ShoppingConsole.STORE_ID);
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();
        View lists = waitForScreen(ShoppingListEntryFragment.class).requireView();
        waitFor(() -> laidOutTexts(lists).contains("|Buy it again|") && tapCompose(lists, "Buy it again"), "the Buy it again tile");
        RecyclerView products = waitForScreen(BuyItAgainFragment.class).requireView().findViewById(R.id.rv_bia_productlist);
        waitFor(() -> products.getChildCount() > 0 && texts(products.getChildAt(0)).contains("|Strawberries 1 lb|"), "the strawberries, bought twice, first");
        products.getChildAt(0).findViewById(R.id.addButton).performClick();
        waitFor(() -> server.requests().stream().anyMatch(q -> q.startsWith("POST /xapi/erums/orders/1001/") && q.endsWith("/orderItems/970002")),
                "the strawberries sent to the cart");
        // nothing is left open over the list, redrawn with the strawberries in the cart: the milk's "Add to cart" is a second add
        MainActivityViewModel shop = new ViewModelProvider(main.get()).get(MainActivityViewModel.class);
        waitFor(() -> start.Ui.openDialog() == null && "1".equals(shop.getCartCountLiveData().getValue()) && !products.isLayoutRequested(), "the list on top, redrawn");
        products.getChildAt(1).findViewById(R.id.addButton).performClick();
        waitFor(() -> server.requests().stream().anyMatch(q -> q.startsWith("POST /xapi/erums/orders/1001/") && q.endsWith("/orderItems/970004")),
                "the milk sent to the cart");
    }

    /* Nothing in the build opens the smart basket page (the home banner's "smartBasketTag" tap has a handler in no file):
       added over the home as the activity adds its pages, with the banner's title and products. */
    @Test
    public void theSmartBasketListsTheBannersProductsUnderItsTitle() throws Exception {
        java.util.ArrayList<com.dornerel.mcommerce.android.model.ProductModel> products = new java.util.ArrayList<>();
        products.add(new com.google.gson.Gson().fromJson("{id:'960001',name:'Organic Bananas',price:0.69,status:'active'}",
                com.dornerel.mcommerce.android.model.ProductModel.class));
        Bundle args = new Bundle();
        args.putString("TITLE", "Your go-to favorites");
        args.putParcelableArrayList("data_model", products);
        com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment page = new com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment();
        page.setArguments(args);
        waitForScreen(HomeFragment.class);
        com.gg.uma.api.util.Utils.addFragmentToUMAContainer(main.get(), page, "smartBasket", "smartBasket");
        View view = waitForScreen(page.getClass()).requireView();
        waitFor(() -> laidOutTexts(view).contains("Your go-to favorites|") && texts(view).contains("Organic Bananas|"), "the title and the product");
    }

    /* Nothing in the build calls the activity's launchChangeList (the list item's "change list" caller is in no file): called
       as that caller would, for an item of the shopping list. Another list picked and saved, the item moves there, the page closes. */
    @Test
    public void theChangeListPageMovesTheItemToThePickedList() throws Exception {
        String list = ListsRoutes.of(server).createList("My List", "my-list");
        String party = ListsRoutes.of(server).createList("Party", "my-list");
        String item = ListsRoutes.of(server).addItem(list, "Milk", "Dairy");
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the home's delayed switch to its container
        Bundle args = new Bundle();
        args.putParcelable("SHOPPING_LIST_DATA_MODEL", new ShoppingListDataModel(list, false, "My List"));
        args.putString("listItemId", item);
        main.get().launchChangeList(args);
        Fragment page = waitForScreen(ChangeShoppingListFragment.class);
        View root = main.get().getWindow().getDecorView();
        waitFor(() -> laidOutTexts(root).contains("|Party|") && tapCompose(root, "Party"), "the lists, Party picked");
        ShoppingListViewModel lists = new ViewModelProvider(page).get(ShoppingListViewModel.class);
        waitFor(() -> lists.getSelectedChangeList().getValue() != null && party.equals(lists.getSelectedChangeList().getValue().getListId()), "Party chosen");
        assertTrue(tapCompose(root, main.get().getString(com.dornerel.andztp.R.string.save)));
        waitFor(() -> server.requests().contains("POST /xapi/listsync/dapi/occl/moveItems") && !page.isAdded() && ListsRoutes.of(server).items(list).isEmpty()
                && ListsRoutes.of(server).items(party).size() == 1, "the milk on Party, the page closed");
    }

    /* Nothing in the build opens the "don't forget to add" sheet (its cart caller is in no file): shown on the activity's
       fragment manager under its tag, where the activity looks it up; it opens, fetches the cart and shows its subtotal row. */
    @Test
    public void theDontForgetToAddSheetOpensAndFetchesTheCart() throws Exception {
        waitForScreen(HomeFragment.class);
        long before = server.requests().stream().filter("GET /xapi/carts/cart/1001"::equals).count();
        DftaFragment sheet = DftaFragment.Companion.newInstance();
        sheet.show(main.get().getSupportFragmentManager(), DftaFragment.Companion.getTAG());
        waitFor(() -> sheet.isResumed() && sheet.requireView().isShown() && sheet.getDialog().isShowing()
                && server.requests().stream().filter("GET /xapi/carts/cart/1001"::equals).count() > before
                && sheet.requireView().findViewById(R.id.subtotal_label).isShown(), "the sheet, its cart fetched");
        sheet.dismiss();
        DftaFragment again = DftaFragment.Companion.newInstance();
        again.show(main.get().getSupportFragmentManager(), DftaFragment.Companion.getTAG());
        waitFor(() -> !sheet.isAdded() && again.isResumed() && again.getDialog().isShowing(), "the sheet opened again");
    }

    /* No graph holds the product grid (the landing page's "gridlanding" link names an action no graph has): added over the
       home as the activity adds its pages, with the zone whose link names the grid's model. It asks the personalization
       service for the model's products and shows the catalogue's in-stock ones under the zone's title. */
    @Test
    public void theProductGridAsksForItsModelsProducts() throws Exception {
        AEMZoneUiModel zone = new AEMZoneUiModel();
        zone.setCtaLink(new com.google.gson.Gson().fromJson("{title:'Picks',query:'p13n?modelConfigId=grid1'}", AEMCTALinkModel.class));
        zone.setCtaLandingPgTitle("Picks");
        Bundle args = new Bundle();
        args.putParcelable("aem_landing_page_data", zone);
        GridFragment page = GridFragment.Companion.newInstance();
        page.setArguments(args);
        standin.ShoppingRoutes.of(server).setOutOfStock("970002", true);
        waitForScreen(HomeFragment.class);
        com.gg.uma.api.util.Utils.addFragmentToUMAContainer(main.get(), page, "grid", "grid");
        waitFor(() -> {
            String shown = page.getView() != null ? laidOutTexts(page.getView()) : "";
            return shown.startsWith("Picks|") && shown.contains("|Bananas|") && shown.contains("|Navel Oranges|") && !shown.contains("Strawberries");
        }, "the grid's title and its in-stock products");
    }

    /** The quick basket banner of the "buy it again" tab opens the quick basket with the household's purchases. */
    @Test
    public void theQuickBasketBannerOpensTheQuickBasket() throws Exception {
        HomeRoutes.of(server).setFeatureFlag("enableDynamicBuyItAgain", false);
        main.get().fetchFeatureFlags();
        waitFor(() -> !UtilFeatureFlagRetriever.isDynamicBuyItAgainEnabled(), "the dynamic buy it again flag off");
        View banner = openBuyItAgain().findViewById(R.id.quick_basket_container);
        waitFor(banner::isShown, "the quick basket banner");
        banner.performClick();
        View basket = waitForScreen(QuickBasketFragment.class).requireView();
        waitFor(() -> laidOutTexts(basket).contains("|Organic Bananas|") && texts(basket).contains("|Whole Milk Gallon|"),
                "the quick basket's two products");
    }

    /** A "quickadd" push opens the quick basket of the last order, each row chosen once; a row's + raises its quantity, and Submit puts them in the cart and lists them as added. */
    @Test
    public void theQuickAddPushsBasketSendsTheAddedRowToTheCart() throws Exception {
        RewardsRoutes.returningMember(server, AccountRoutes.of(server).user(ShoppingConsole.EMAIL), ShoppingConsole.STORE_ID);
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        ShoppingConsole.tapPush(main, "quickadd", "Quick add", "Restock with one tap");
        QuickBasketFragment basket = (QuickBasketFragment) waitForScreen(QuickBasketFragment.class);
        RecyclerView rows = basket.requireView().findViewById(R.id.qcs_list);
        waitFor(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains("|Strawberries 1 lb|"), "the strawberries' row");
        rows.getChildAt(0).findViewById(R.id.uma_stepper_plus).performClick();
        waitFor(() -> basket.getQuickBasketViewModel().getItemsSelectedCount() == 3, "two strawberries packs and the milk chosen");
        basket.requireView().findViewById(R.id.submit_cta).performClick();
        waitFor(() -> com.dornerel.mcommerce.android.util.Settings.getCartQtyByProductId("970002") == 2
                && com.dornerel.mcommerce.android.util.Settings.getCartQtyByProductId("970004") == 1
                && texts(rows).contains(main.get().getString(R.string.items_added)), "the strawberries and the milk in the cart, under \"Items added\"");
    }

    /** A "myListToCartFragment" push (its section in mixed case) opens the my-items tab at the signed-in shopper's lists page. */
    @Test
    public void theListToCartPushOpensTheListsTab() throws Exception {
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        ShoppingConsole.tapPush(main, "myListToCartFragment", "Your list", "Add your list to the cart");
        ViewPager2 pages = waitForScreen(MyItemsFragment.class).requireView().findViewById(R.id.viewpager_mylist);
        waitFor(() -> pages.getCurrentItem() == MyListViewPagerAdapter.Companion.getMY_LISTS(), "the lists' page");
    }

    /** The year-end review from its link ("yearendreview", while its flag is on): the review's pages, closed by its X. */
    @Test
    public void theYearEndReviewLinkOpensTheReviewWhichItsXCloses() throws Exception {
        HomeRoutes.of(server).setFeatureFlag("p13nYearEndReview", true);
        main.get().fetchFeatureFlags();
        waitFor(UtilFeatureFlagRetriever::isp13nYearEndReviewEnabled, "the year-end review flag");
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        DeepLinkMap.INSTANCE.deepLinkNavigation("yearendreview", home.getView(), home,
                (DashBoardFragment) ShoppingConsole.screen(main.get(), "home"), Collections.emptyMap(), null);
        waitForScreen(UMAYearEndFragment.class);
        View root = main.get().getWindow().getDecorView();
        waitFor(() -> ("|" + laidOutTexts(root)).contains("|X|"), "the review's close button");
        assertTrue(tapCompose(root, "X"));
        waitFor(() -> find(main.get().getSupportFragmentManager(), UMAYearEndFragment.class) == null, "the review closed");
        waitForScreen(HomeFragment.class);
    }

    /**
     * Opens the my-items tab's "buy it again" tab (the last tab) for a household that bought milk once and
     * bananas twice; the tab's page.
     */
    private View openBuyItAgain() throws InterruptedException {
        String household = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).householdId;
        PurchaseHistoryRoutes.of(server).buy(household, "960002", "Whole Milk Gallon", "1234", 4.29, "1_2", "Dairy");
        PurchaseHistoryRoutes.of(server).buy(household, "960001", "Organic Bananas", "4011", 0.69, "1_1", "Produce");
        PurchaseHistoryRoutes.of(server).buy(household, "960001", "Organic Bananas", "4011", 0.69, "1_1", "Produce");
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.myItemsContainerFragment).performClick();

        TabLayout tabs = waitForScreen(MyItemsFragment.class).requireView().findViewById(R.id.tablayout_mylist);
        tabs.getTabAt(tabs.getTabCount() - 1).view.performClick();
        return waitForScreen(UtilFeatureFlagRetriever.isDynamicBuyItAgainEnabled() ? DynamicBuyItAgainFragment.class : BuyItAgainFragment.class).requireView();
    }

    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
