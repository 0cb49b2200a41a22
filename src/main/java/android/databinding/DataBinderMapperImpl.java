/*
 * Resolves a layout resource id and an inflated root view to the generated binding class for that
 * layout, and performs the reverse lookups the data binding runtime needs. getDataBinder checks
 * the root view's tag against the expected "layout/<name>_0" string before it constructs a
 * binding. getLayoutId maps the same tag strings back to layout ids. convertBrIdToString turns a
 * numeric binding-variable id into its name through a fixed array. The same eleven layouts appear
 * in both switches with identical tag strings, so the forward and reverse lookups agree.
 */
package android.databinding;

import android.view.View;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ActivityImageDetailBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ActivityMainBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.DrawerRowBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.DrawerTitleBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.FragmentHomeBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.FragmentImageListBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.FragmentTabBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ImagePagerRowBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ImageRowItemBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.RowHomeItemBinding;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ToolbarLayoutBinding;

/**
 * Holds no fields, so one instance can answer every lookup, and calls in any order give the same
 * results.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId is none of the listed
   * layouts. A null tag raises RuntimeException, and any other tag raises
   * IllegalArgumentException, so a view inflated from a different layout, or from a variant with
   * another suffix, cannot be bound with the wrong class. Example: R.layout.drawer_row with tag
   * "layout/drawer_row_0" yields a DrawerRowBinding, while the same id with tag
   * "layout/drawer_row_1" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case  R.layout.row_home_item: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The comparison calls equals on the string literal, so a tag that is not a String never
      // matches and is rejected rather than cast.
      if (!"layout/row_home_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for row_home_item is invalid. Received: " + tag);
      }
      return new RowHomeItemBinding(bindingComponent, view);
      }
      case  R.layout.fragment_home: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_home_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      return new FragmentHomeBinding(bindingComponent, view);
      }
      case  R.layout.activity_image_detail: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_image_detail_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
      }
      return new ActivityImageDetailBinding(bindingComponent, view);
      }
      case  R.layout.activity_main: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/activity_main_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      return new ActivityMainBinding(bindingComponent, view);
      }
      case  R.layout.image_row_item: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/image_row_item_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for image_row_item is invalid. Received: " + tag);
      }
      return new ImageRowItemBinding(bindingComponent, view);
      }
      case  R.layout.fragment_image_list: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_image_list_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_image_list is invalid. Received: " + tag);
      }
      return new FragmentImageListBinding(bindingComponent, view);
      }
      case  R.layout.image_pager_row: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/image_pager_row_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for image_pager_row is invalid. Received: " + tag);
      }
      return new ImagePagerRowBinding(bindingComponent, view);
      }
      case  R.layout.fragment_tab: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/fragment_tab_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
      }
      return new FragmentTabBinding(bindingComponent, view);
      }
      case  R.layout.drawer_row: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/drawer_row_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for drawer_row is invalid. Received: " + tag);
      }
      return new DrawerRowBinding(bindingComponent, view);
      }
      case  R.layout.drawer_title: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/drawer_title_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for drawer_title is invalid. Received: " + tag);
      }
      return new DrawerTitleBinding(bindingComponent, view);
      }
      case  R.layout.toolbar_layout: {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!"layout/toolbar_layout_0".equals(tag)) {
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      return new ToolbarLayoutBinding(bindingComponent, view);
      }
    }
    return null;
  }

  /**
   * Always returns null for a layout whose root is several views, since none of the layouts here
   * is handled that way.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Example: "layout/fragment_tab_0" gives
   * R.layout.fragment_tab, while "layout/fragment_tab_1", any unknown string or null gives 0,
   * which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // This guard is needed because a switch on a null String throws NullPointerException before
    // any case is tested.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/row_home_item_0": {
        return R.layout.row_home_item;
      }
      case "layout/fragment_home_0": {
        return R.layout.fragment_home;
      }
      case "layout/activity_image_detail_0": {
        return R.layout.activity_image_detail;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/image_row_item_0": {
        return R.layout.image_row_item;
      }
      case "layout/fragment_image_list_0": {
        return R.layout.fragment_image_list;
      }
      case "layout/image_pager_row_0": {
        return R.layout.image_pager_row;
      }
      case "layout/fragment_tab_0": {
        return R.layout.fragment_tab;
      }
      case "layout/drawer_row_0": {
        return R.layout.drawer_row;
      }
      case "layout/drawer_title_0": {
        return R.layout.drawer_title;
      }
      case "layout/toolbar_layout_0": {
        return R.layout.toolbar_layout;
      }
    }
    return 0;
  }

  /**
   * The id is used directly as an index into sKeys, and ids out of range, including negatives,
   * give null instead of ArrayIndexOutOfBoundsException. Example: 3 gives "ImageModel", 0 gives
   * "_all", and 20 gives null, because the array holds 20 names at indices 0 to 19.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = null;
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      tmpVal = InnerBrLookup.sKeys[localId];
    }
    return tmpVal;
  }

  /**
   * A nested holder class, so sKeys is built when it is first used, which is the first
   * convertBrIdToString call. Position in the array is the only link between a numeric id and its
   * name, so inserting or reordering a name shifts every later lookup.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "HomeModel",
      "ImageListModel",
      "ImageModel",
      "MainModel",
      "ad",
      "apiCallActive",
      "attachType",
      "btmVisible",
      "chatCount",
      "date",
      "drawer",
      "image",
      "localPath",
      "name",
      "noDataButtonText",
      "recent",
      "selected",
      "strBottomImgTag",
      "uri"};
  }
}
