/*
 * Maps Android layout resource ids to the binding classes built over them, so the data binding
 * framework can turn an inflated view into its typed ViewDataBinding. getDataBinder first turns a
 * layout id into a small local code through layoutIdToCode, checks the root view's tag against an
 * expected value for that layout, and only then builds the matching binding. getLayoutId and
 * convertBrIdToString go the other way, from tag strings and binding variable ids back to ids and
 * names, through two nested tables that load on first use. collectDependencies gives the framework
 * the mappers of the libraries this module uses.
 */
package com.peltenia.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tjxrrj.hcgtlttx.R;
import com.peltenia.video.databinding.ActivityMainBindingImpl;
import com.peltenia.video.databinding.ActivitySplashBindingImpl;
import com.peltenia.video.databinding.ActivityTravelChecklistDetailBindingImpl;
import com.peltenia.video.databinding.DialogTravelChecklistAddBindingImpl;
import com.peltenia.video.databinding.DialogTravelChecklistConfirmBindingImpl;
import com.peltenia.video.databinding.FragmentComplaintBindingImpl;
import com.peltenia.video.databinding.FragmentDocumentBindingImpl;
import com.peltenia.video.databinding.FragmentHomeBindingImpl;
import com.peltenia.video.databinding.FragmentMainBindingImpl;
import com.peltenia.video.databinding.FragmentMainTwoBindingImpl;
import com.peltenia.video.databinding.FragmentMineBindingImpl;
import com.peltenia.video.databinding.FragmentTravelChecklistHomeBindingImpl;
import com.peltenia.video.databinding.ItemTravelChecklistBindingImpl;
import com.peltenia.video.databinding.ItemTravelChecklistCategoryBindingImpl;

import util.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id, valued by codes 1 to 14 that pick a switch case in getDataBinder;
   * SparseIntArray.get yields 0 for a missing key, which is why codes start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(14);
  static {
    // Each code here must match the case that builds the binding for the same layout; swapping two
    // codes would build the wrong binding class for a view.
    layoutIdToCode.put(R.layout.activity_main, 1);
    layoutIdToCode.put(R.layout.activity_splash, 2);
    layoutIdToCode.put(R.layout.activity_travel_checklist_detail, 3);
    layoutIdToCode.put(R.layout.dialog_travel_checklist_add, 4);
    layoutIdToCode.put(R.layout.dialog_travel_checklist_confirm, 5);
    layoutIdToCode.put(R.layout.fragment_complaint, 6);
    layoutIdToCode.put(R.layout.fragment_document, 7);
    layoutIdToCode.put(R.layout.fragment_home, 8);
    layoutIdToCode.put(R.layout.fragment_main, 9);
    layoutIdToCode.put(R.layout.fragment_main_two, 10);
    layoutIdToCode.put(R.layout.fragment_mine, 11);
    layoutIdToCode.put(R.layout.fragment_travel_checklist_home, 12);
    layoutIdToCode.put(R.layout.item_travel_checklist, 13);
    layoutIdToCode.put(R.layout.item_travel_checklist_category, 14);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each call creates new mapper instances and
    // a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // These mappers belong to library modules, which lets the framework resolve layouts and
    // variable ids that this class's tables do not list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.zennoro.ad.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Using BrNameMap here runs its static initializer on first call; only ids 0, 1 and 2 are
    // present, and SparseArray.get returns null for any other id.
    return BrNameMap.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example R.layout.fragment_home yields 8 and reaches case 8, building
    // FragmentHomeBindingImpl; an id not in the table yields 0.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // A zero code skips the tag checks entirely and falls through to the final return of null.
    if(localizedLayoutId > 0) {
      // The tag read from the root view is checked against an expected value for the layout before
      // any binding is built; a view with no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      // Every case follows one pattern: an equals check of the expected value against the view's
      // tag, an IllegalArgumentException whose message ends with the actual tag on mismatch, then
      // construction of that layout's binding.
      switch(localizedLayoutId) {
        case  1: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            // The binding is built over the existing view rather than inflating a new one, and
            // bindingComponent is passed through unchanged.
            return new ActivityMainBindingImpl(bindingComponent, view);
        }
        case  2: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new ActivitySplashBindingImpl(bindingComponent, view);
        }
        case  3: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new ActivityTravelChecklistDetailBindingImpl(bindingComponent, view);
        }
        case  4: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new DialogTravelChecklistAddBindingImpl(bindingComponent, view);
        }
        case  5: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new DialogTravelChecklistConfirmBindingImpl(bindingComponent, view);
        }
        case  6: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new FragmentComplaintBindingImpl(bindingComponent, view);
        }
        case  7: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new FragmentDocumentBindingImpl(bindingComponent, view);
        }
        case  8: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new FragmentHomeBindingImpl(bindingComponent, view);
        }
        case  9: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new FragmentMainBindingImpl(bindingComponent, view);
        }
        case  10: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new FragmentMainTwoBindingImpl(bindingComponent, view);
        }
        case  11: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new FragmentMineBindingImpl(bindingComponent, view);
        }
        case  12: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new FragmentTravelChecklistHomeBindingImpl(bindingComponent, view);
        }
        case  13: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            return new ItemTravelChecklistBindingImpl(bindingComponent, view);
        }
        case  14: {
          if(!StringDecoder.decode("", "").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
          }
            // Last case; a code in layoutIdToCode without a matching case here would leave the
            // switch and return null.
            return new ItemTravelChecklistCategoryBindingImpl(bindingComponent, view);
        }
      }
    }
    // Reached only for layouts outside layoutIdToCode, since every known code either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null key is legal in a HashMap, so null is turned into 0 here explicitly, the same result
    // an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // First use loads LayoutNameMap, whose values are the same layout resource ids used as keys in
    // layoutIdToCode.
    Integer tmpVal = LayoutNameMap.layoutNameToId.get(tag);
    // The null check guards the unboxing of a missing entry, which would otherwise throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a known layout with a missing tag throws, and there is
      // no per-layout case after that check, so every other path ends at the final null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    return null;
  }

  private static class BrNameMap {
    /**
     * Holds the names for binding variable ids 0 to 2, filled once when the class first loads.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(3);

    static {
      brIdToName.put(0, StringDecoder.decode("", ""));
      brIdToName.put(1, StringDecoder.decode("", ""));
      brIdToName.put(2, StringDecoder.decode("", ""));
    }
  }

  private static class LayoutNameMap {
    /**
     * One entry per layout in layoutIdToCode, fourteen in all; if two keys were equal, the later
     * put would replace the earlier layout's id.
     */
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(14);

    static {
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.activity_main);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.activity_splash);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.activity_travel_checklist_detail);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.dialog_travel_checklist_add);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.dialog_travel_checklist_confirm);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.fragment_complaint);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.fragment_document);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.fragment_home);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.fragment_main);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.fragment_main_two);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.fragment_mine);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.fragment_travel_checklist_home);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.item_travel_checklist);
      layoutNameToId.put(StringDecoder.decode("", ""), R.layout.item_travel_checklist_category);
    }
  }
}
