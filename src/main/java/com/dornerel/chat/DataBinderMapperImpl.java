package com.dornerel.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.chat.databinding.CellMessageBindingImpl;
import com.dornerel.chat.databinding.FragmentNativechat2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the chat module's data-binding layouts to their binding classes: the chat screen
 * (fragment_nativechat2) and one message cell (cell_message). Lookups go from resource id to
 * binding, from root tag to resource id, and from binding-variable id to name. Layouts not listed
 * here yield null or 0, and collectDependencies names the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1: 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a layout it does not
   * hold.
   */
  private static final int LAYOUT_CELLMESSAGE = 1;

  private static final int LAYOUT_FRAGMENTNATIVECHAT2 = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_message, LAYOUT_CELLMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nativechat2, LAYOUT_FRAGMENTNATIVECHAT2);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * mapper's layouts, and throws when the layout is known but the root's tag is missing or
   * different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CELLMESSAGE: {
          if ("layout/cell_message_0".equals(tag)) {
            return new CellMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATIVECHAT2: {
          if ("layout/fragment_nativechat2_0".equals(tag)) {
            return new FragmentNativechat2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nativechat2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No chat layout is bound from several root views, so this returns null for every input that
   * passes the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag back into its layout resource id; 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name, or null for an id that InnerBrLookup does not
   * list.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The base adapters' mapper and coreui's, whose FormEditText the chat screen's query field is.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names of the ids in BR, filled on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(26, "vm");
      sKeys.put(34, "buttonColor");
      sKeys.put(55, "fragment");
      sKeys.put(63, "messageText");
      sKeys.put(64, "backgroundColor");
      sKeys.put(65, "adapter");
      sKeys.put(66, "primaryColor");
      sKeys.put(67, "nextButtonContentDescription");
      sKeys.put(68, "chatInitiated");
      sKeys.put(69, "messageList");
      sKeys.put(70, "imageIconResource");
      sKeys.put(71, "typedQuery");
      sKeys.put(72, "fromSelf");
      sKeys.put(73, "showEditBox");
    }
  }

  /**
   * Root tags to layout ids, filled on the first getLayoutId call with a non-null tag. Each key
   * equals the tag literal that the matching case in getDataBinder tests.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/cell_message_0", R.layout.cell_message);
      sKeys.put("layout/fragment_nativechat2_0", R.layout.fragment_nativechat2);
    }
  }
}
