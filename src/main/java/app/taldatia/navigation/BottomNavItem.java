/*
 * Defines the fixed set of bottom navigation tabs as singleton subclasses of an abstract
 * DestinationItem. Each tab holds its route string, analytics path, label resource, selected and
 * unselected icons and text styling. Every subclass fills its static fields once in a static
 * initializer, taking drawable ids from BottomNavConfig.INSTANCE and styling from NavDefaults and
 * the imported helpers, and its getters then return those stored values. Text align and font style
 * are instead recomputed on each call from getAlignmentValue and getIconSizeValue. Equality is by
 * subclass: any two objects of one tab class are equal and share a fixed hash code.
 */
package app.taldatia.navigation;

import b3.j_2;

import com.sylavel.couriermail.R;

import theme.NavDefaults;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import u2.b0_2;
import u2.w_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.cricket.DestinationItem;
import app.cricket.NavRoute;

/**
 * Holds no state of its own; each nested subclass supplies every value through its own static
 * fields and getters.
 */
public abstract class BottomNavItem implements DestinationItem {
  /**
   * The marker argument is ignored; every nested subclass reaches the private constructor through
   * this overload by passing null.
   */
  public BottomNavItem(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Private, so outside code can reach construction only through the marker overload above.
   */
  private BottomNavItem() {
  }

  /** The tab's name in analytics and links, e.g. "home" for top stories. */
  public abstract String getPath();

  /**
   * Games tab; its route "games_route" and its path "games" differ, so navigation must use
   * getRoute and analytics must use getPath.
   */
  public static final class Games extends BottomNavItem {
    /**
     * Built while the class initializes, before the static block below runs. The constructor reads
     * no static field, so nothing is seen unset. A constructor that read labelRes or the icons
     * here would get 0 or null.
     */
    public static final BottomNavItem.Games INSTANCE = new BottomNavItem.Games();

    /**
     * A compile-time constant, so it already holds its value when INSTANCE is built, and it is
     * what getRoute returns.
     */
    private static final String routeName = "games_route";

    /**
     * Wraps the drawable id read from BottomNavConfig at class load; the id is read once and not
     * refreshed later.
     */
    private static final NavRoute selectedIconSource;

    private static final NavRoute unselectedIconSource;

    private static final int labelRes;

    private static final int contentDescriptionRes;

    /**
     * Read once in the static block and passed to w_2.c on every getFontStyle call.
     */
    private static final int iconSize;
    /**
     * Despite its name, this holds the FontWeight that getFontWeight returns.
     */
    private static final FontWeight shape;

    /**
     * Despite its name, this holds the FontFamily from NavDefaults.background() that getFontFamily
     * returns.
     */
    private static final FontFamily background;

    private static final String path;

    private Games() {
      super(null);
    }

    static {
      // Every icon id below comes from this one shared config object.
      BottomNavConfig config = BottomNavConfig.INSTANCE;
      selectedIconSource = new NavRoute.DrawableResource(config.getGamesSelected());
      unselectedIconSource = new NavRoute.DrawableResource(config.getGamesUnselected());
      labelRes = R.string.games;
      contentDescriptionRes = R.string.games;
      iconSize = w_2.b.b();
      shape = b0_2.e.g();
      background = NavDefaults.background();
      path = "games";
    }

    @Override
    public FontFamily getFontFamily() {
      return background;
    }

    @Override
    public String getPath() {
      return path;
    }

    @Override
    public int getLabel() {
      return labelRes;
    }

    @Override
    public int getMaxLines() {
      // Labels are kept to a single line for this tab, as for every other tab here.
      return 1;
    }

    @Override
    public FontWeight getFontWeight() {
      return shape;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Any Games object passes this check, so a second instance made by other means still equals
      // INSTANCE. The constant hashCode below stays consistent with this.
      if (!(o instanceof BottomNavItem.Games)) {
        return false;
      }
      return true;
    }

    @Override
    public TextAlign getTextAlign() {
      // Not cached: getAlignmentValue calls j_2.b.a() afresh each time, so the result follows
      // whatever that returns at the moment of the call.
      return j_2.h(getAlignmentValue());
    }

    @Override
    public FontStyle getFontStyle() {
      // Derived from the stored iconSize on every call rather than kept in a field.
      return w_2.c(getIconSizeValue());
    }

    @Override
    public NavRoute getSelectedIcon() {
      return selectedIconSource;
    }

    @Override
    public int hashCode() {
      // Fixed because all Games objects are equal; the number only has to stay the same across
      // calls and runs.
      return -1746208358;
    }

    @Override
    public String getRoute() {
      return routeName;
    }

    @Override
    public NavRoute getUnselectedIcon() {
      return unselectedIconSource;
    }

    public int getIconSizeValue() {
      return iconSize;
    }

    public int getAlignmentValue() {
      return j_2.b.a();
    }

    public String toString() {
      // Returns the class's simple name, as every tab here does except DtTv.
      return "Games";
    }
  }

  /**
   * Top stories tab; its route "top_stories_route" and its path are different strings and cannot
   * stand in for each other.
   */
  public static final class TopStories extends BottomNavItem {
    /**
     * Same initialization order as Games: the private constructor runs before the static block
     * fills the fields.
     */
    public static final BottomNavItem.TopStories INSTANCE = new BottomNavItem.TopStories();

    private static final String routeName = "top_stories_route";

    private static final NavRoute selectedIconSource;

    private static final NavRoute unselectedIconSource;

    private static final int labelRes;

    private static final int contentDescriptionRes;

    private static final int iconSize;
    private static final FontWeight shape;

    private static final FontFamily background;

    private static final String path;

    private TopStories() {
      super(null);
    }

    static {
      BottomNavConfig config = BottomNavConfig.INSTANCE;
      // Reads the top-stories drawable ids once; changing BottomNavConfig afterwards does not
      // change these icons.
      selectedIconSource = new NavRoute.DrawableResource(config.getTopStoriesSelected());
      unselectedIconSource = new NavRoute.DrawableResource(config.getTopStoriesUnselected());
      labelRes = R.string.bottom_nav_my_top_stories;
      contentDescriptionRes = R.string.bottom_nav_my_top_stories;
      iconSize = w_2.b.b();
      shape = b0_2.e.g();
      background = NavDefaults.background();
      path = "home";
    }

    @Override
    public FontFamily getFontFamily() {
      return background;
    }

    @Override
    public String getPath() {
      return path;
    }

    @Override
    public int getLabel() {
      return labelRes;
    }

    @Override
    public int getMaxLines() {
      return 1;
    }

    @Override
    public FontWeight getFontWeight() {
      return shape;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Only the subclass is checked; no field is compared, since all of this tab's values are
      // static.
      if (!(o instanceof BottomNavItem.TopStories)) {
        return false;
      }
      return true;
    }

    @Override
    public TextAlign getTextAlign() {
      // Recomputed each call from getAlignmentValue, as in every tab.
      return j_2.h(getAlignmentValue());
    }

    @Override
    public FontStyle getFontStyle() {
      return w_2.c(getIconSizeValue());
    }

    @Override
    public NavRoute getSelectedIcon() {
      return selectedIconSource;
    }

    @Override
    public int hashCode() {
      // Constant hash, consistent with equals accepting any TopStories object.
      return -1027238395;
    }

    @Override
    public String getRoute() {
      return routeName;
    }

    @Override
    public NavRoute getUnselectedIcon() {
      return unselectedIconSource;
    }

    public int getIconSizeValue() {
      return iconSize;
    }

    public int getAlignmentValue() {
      return j_2.b.a();
    }

    public String toString() {
      return "TopStories";
    }
  }

  /**
   * My News tab. Its route "my_news" is the same literal that MyNewsNavKt navigates to and
   * registers, so changing one without the others breaks navigation to this tab. Its path "mynews"
   * has no underscore.
   */
  public static final class MyNews extends BottomNavItem {
    public static final BottomNavItem.MyNews INSTANCE = new BottomNavItem.MyNews();

    /**
     * Must stay equal to the literal in navigateToMyNews and addMyNewsRoute.
     */
    private static final String routeName = "my_news";


    private static final int labelRes;

    private static final int contentDescriptionRes;

    private static final int iconSize;
    private static final FontWeight shape;

    private static final FontFamily background;

    private static final String path;

    private static final NavRoute selectedIconSource;

    private static final NavRoute unselectedIconSource;

    private MyNews() {
      super(null);
    }

    static {
      // Sets the label before the icons, unlike the other tabs. The order has no effect because no
      // assignment here reads another field.
      BottomNavConfig navConfig = BottomNavConfig.INSTANCE;
      labelRes = R.string.bottom_nav_my_news;
      contentDescriptionRes = R.string.bottom_nav_my_news;
      // These My News drawables are also used by the Topics tab.
      selectedIconSource = new NavRoute.DrawableResource(navConfig.getMyNewsSelected());
      unselectedIconSource = new NavRoute.DrawableResource(navConfig.getMyNewsUnselected());
      iconSize = w_2.b.b();
      shape = b0_2.e.g();
      background = NavDefaults.background();
      path = "mynews";
    }

    @Override
    public FontFamily getFontFamily() {
      return background;
    }

    @Override
    public String getPath() {
      return path;
    }

    @Override
    public int getLabel() {
      return labelRes;
    }

    @Override
    public int getMaxLines() {
      return 1;
    }

    @Override
    public FontWeight getFontWeight() {
      return shape;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Type check alone decides equality, so this and Topics stay distinct even though they share
      // icons.
      if (!(o instanceof BottomNavItem.MyNews)) {
        return false;
      }
      return true;
    }

    @Override
    public TextAlign getTextAlign() {
      return j_2.h(getAlignmentValue());
    }

    @Override
    public FontStyle getFontStyle() {
      return w_2.c(getIconSizeValue());
    }

    @Override
    public NavRoute getSelectedIcon() {
      return selectedIconSource;
    }

    @Override
    public int hashCode() {
      // Fixed value, consistent with equals treating every MyNews object as equal.
      return 1895131878;
    }

    @Override
    public String getRoute() {
      return routeName;
    }

    @Override
    public NavRoute getUnselectedIcon() {
      return unselectedIconSource;
    }

    public int getIconSizeValue() {
      return iconSize;
    }

    public int getAlignmentValue() {
      return j_2.b.a();
    }

    public String toString() {
      return "MyNews";
    }
  }

  /**
   * Menu tab, whose route and path are both "menu".
   */
  public static final class Menu extends BottomNavItem {
    public static final BottomNavItem.Menu INSTANCE = new BottomNavItem.Menu();

    private static final String routeName = "menu";

    private static final NavRoute selectedIconSource;

    private static final NavRoute unselectedIconSource;

    private static final int labelRes;

    private static final int contentDescriptionRes;

    private static final int iconSize;
    private static final FontWeight shape;

    private static final FontFamily background;

    private static final String path;

    private Menu() {
      super(null);
    }

    static {
      BottomNavConfig config = BottomNavConfig.INSTANCE;
      // Menu icons are read once from BottomNavConfig when this class first loads.
      selectedIconSource = new NavRoute.DrawableResource(config.getMenuSelected());
      unselectedIconSource = new NavRoute.DrawableResource(config.getMenuUnselected());
      labelRes = R.string.bottom_nav_menu;
      contentDescriptionRes = R.string.bottom_nav_menu;
      iconSize = w_2.b.b();
      shape = b0_2.e.g();
      background = NavDefaults.background();
      path = "menu";
    }

    @Override
    public FontFamily getFontFamily() {
      return background;
    }

    @Override
    public String getPath() {
      return path;
    }

    @Override
    public int getLabel() {
      return labelRes;
    }

    @Override
    public int getMaxLines() {
      return 1;
    }

    @Override
    public FontWeight getFontWeight() {
      return shape;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Any Menu object is equal to INSTANCE; no state is compared.
      if (!(o instanceof BottomNavItem.Menu)) {
        return false;
      }
      return true;
    }

    @Override
    public TextAlign getTextAlign() {
      return j_2.h(getAlignmentValue());
    }

    @Override
    public FontStyle getFontStyle() {
      return w_2.c(getIconSizeValue());
    }

    @Override
    public NavRoute getSelectedIcon() {
      return selectedIconSource;
    }

    @Override
    public int hashCode() {
      // Constant, matching the class-only equality above.
      return -1580167322;
    }

    @Override
    public String getRoute() {
      return routeName;
    }

    @Override
    public NavRoute getUnselectedIcon() {
      return unselectedIconSource;
    }

    public int getIconSizeValue() {
      return iconSize;
    }

    public int getAlignmentValue() {
      return j_2.b.a();
    }

    public String toString() {
      return "Menu";
    }
  }

  /**
   * Topics tab, whose route and path are both "topics".
   */
  public static final class Topics extends BottomNavItem {
    public static final BottomNavItem.Topics INSTANCE = new BottomNavItem.Topics();

    /**
     * Must match the "topics" literal in navigateToTopics and addTopicsRoute, or navigating to
     * this tab finds no destination.
     */
    private static final String routeName = "topics";

    private static final NavRoute selectedIconSource;

    private static final NavRoute unselectedIconSource;

    private static final int labelRes;

    private static final int contentDescriptionRes;

    private static final int iconSize;
    private static final FontWeight shape;

    private static final FontFamily background;

    private static final String path;

    private Topics() {
      super(null);
    }

    static {
      BottomNavConfig config = BottomNavConfig.INSTANCE;
      // Shares its icons with the My News item
      selectedIconSource = new NavRoute.DrawableResource(config.getMyNewsSelected());
      unselectedIconSource = new NavRoute.DrawableResource(config.getMyNewsUnselected());
      // The label is this tab's own string, even though its icons are borrowed.
      labelRes = R.string.bottom_nav_topics;
      contentDescriptionRes = R.string.bottom_nav_topics;
      iconSize = w_2.b.b();
      shape = b0_2.e.g();
      background = NavDefaults.background();
      path = "topics";
    }

    @Override
    public FontFamily getFontFamily() {
      return background;
    }

    @Override
    public String getPath() {
      return path;
    }

    @Override
    public int getLabel() {
      return labelRes;
    }

    @Override
    public int getMaxLines() {
      return 1;
    }

    @Override
    public FontWeight getFontWeight() {
      return shape;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Because only the subclass is checked, a Topics object never equals a MyNews object despite
      // their identical icons.
      if (!(o instanceof BottomNavItem.Topics)) {
        return false;
      }
      return true;
    }

    @Override
    public TextAlign getTextAlign() {
      return j_2.h(getAlignmentValue());
    }

    @Override
    public FontStyle getFontStyle() {
      return w_2.c(getIconSizeValue());
    }

    @Override
    public NavRoute getSelectedIcon() {
      return selectedIconSource;
    }

    @Override
    public int hashCode() {
      // Fixed hash, consistent with equals accepting any Topics object.
      return 2087316843;
    }

    @Override
    public String getRoute() {
      return routeName;
    }

    @Override
    public NavRoute getUnselectedIcon() {
      return unselectedIconSource;
    }

    public int getIconSizeValue() {
      return iconSize;
    }

    public int getAlignmentValue() {
      return j_2.b.a();
    }

    public String toString() {
      return "Topics";
    }
  }

  /**
   * DTTV tab, whose route and path are both "dttv".
   */
  public static final class DtTv extends BottomNavItem {
    public static final BottomNavItem.DtTv INSTANCE = new BottomNavItem.DtTv();

    private static final String routeName = "dttv";

    private static final NavRoute selectedIconSource;

    private static final NavRoute unselectedIconSource;

    private static final int labelRes;

    private static final int contentDescriptionRes;

    private static final int iconSize;
    private static final FontWeight shape;

    private static final FontFamily background;

    private static final String path;

    private DtTv() {
      super(null);
    }

    static {
      BottomNavConfig config = BottomNavConfig.INSTANCE;
      // Icons come from the DtTv getters on the shared config.
      selectedIconSource = new NavRoute.DrawableResource(config.getDtTvSelected());
      unselectedIconSource = new NavRoute.DrawableResource(config.getDtTvUnselected());
      labelRes = R.string.bottom_nav_dt_tv;
      contentDescriptionRes = R.string.bottom_nav_dt_tv;
      iconSize = w_2.b.b();
      shape = b0_2.e.g();
      background = NavDefaults.background();
      path = "dttv";
    }

    @Override
    public FontFamily getFontFamily() {
      return background;
    }

    @Override
    public String getPath() {
      return path;
    }

    @Override
    public int getLabel() {
      return labelRes;
    }

    @Override
    public int getMaxLines() {
      return 1;
    }

    @Override
    public FontWeight getFontWeight() {
      return shape;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Class-only check; every DtTv object compares equal.
      if (!(o instanceof BottomNavItem.DtTv)) {
        return false;
      }
      return true;
    }

    @Override
    public TextAlign getTextAlign() {
      return j_2.h(getAlignmentValue());
    }

    @Override
    public FontStyle getFontStyle() {
      return w_2.c(getIconSizeValue());
    }

    @Override
    public NavRoute getSelectedIcon() {
      return selectedIconSource;
    }

    @Override
    public int hashCode() {
      // Constant hash, kept consistent with the class-only equals.
      return -1580452615;
    }

    @Override
    public String getRoute() {
      return routeName;
    }

    @Override
    public NavRoute getUnselectedIcon() {
      return unselectedIconSource;
    }

    public int getIconSizeValue() {
      return iconSize;
    }

    public int getAlignmentValue() {
      return j_2.b.a();
    }

    public String toString() {
      // Upper case, unlike the class name, so code that matches on toString output should expect
      // "DTTV", not "DtTv".
      return "DTTV";
    }
  }

  /**
   * Tab labelled with R.string.bottom_nav_edition, with icons from the RalreTor getters in
   * BottomNavConfig.
   */
  public static final class RalreTor extends BottomNavItem {
    /**
     * Like the other tabs, built before its static block runs; its constructor touches no static
     * field.
     */
    public static final BottomNavItem.RalreTor INSTANCE = new BottomNavItem.RalreTor();

    /**
     * The route name "todays_paper" differs from the path "ralretor" set below.
     */
    private static final String routeName = "todays_paper";
    private static final NavRoute selectedIconSource;
    private static final NavRoute unselectedIconSource;

    private static final int labelRes;

    private static final int contentDescriptionRes;

    private static final int iconSize;
    private static final FontWeight shape;

    private static final FontFamily background;

    private static final String path;

    private RalreTor() {
      super(null);
    }

    static {
      BottomNavConfig config = BottomNavConfig.INSTANCE;
      // Drawable ids are read once here and kept for the life of the class.
      selectedIconSource = new NavRoute.DrawableResource(config.getRalreTorSelected());
      unselectedIconSource = new NavRoute.DrawableResource(config.getRalreTorUnselected());
      labelRes = R.string.bottom_nav_edition;
      contentDescriptionRes = R.string.bottom_nav_edition;
      iconSize = w_2.b.b();
      shape = b0_2.e.g();
      background = NavDefaults.background();
      path = "ralretor";
    }

    @Override
    public FontFamily getFontFamily() {
      return background;
    }

    @Override
    public String getPath() {
      return path;
    }

    @Override
    public int getLabel() {
      return labelRes;
    }

    @Override
    public int getMaxLines() {
      return 1;
    }

    @Override
    public FontWeight getFontWeight() {
      return shape;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Type check alone decides the result; no field is compared, since all of this tab's values
      // are static.
      if (!(o instanceof BottomNavItem.RalreTor)) {
        return false;
      }
      return true;
    }

    @Override
    public TextAlign getTextAlign() {
      // Built anew on every call from the alignment value, not stored.
      return j_2.h(getAlignmentValue());
    }

    @Override
    public FontStyle getFontStyle() {
      // Derived from iconSize on every call.
      return w_2.c(getIconSizeValue());
    }

    @Override
    public NavRoute getSelectedIcon() {
      return selectedIconSource;
    }

    @Override
    public int hashCode() {
      // A fixed value is consistent with equals, since every RalreTor object is equal to every
      // other.
      return 1584946035;
    }

    @Override
    public String getRoute() {
      return routeName;
    }

    @Override
    public NavRoute getUnselectedIcon() {
      return unselectedIconSource;
    }

    public int getIconSizeValue() {
      return iconSize;
    }

    public int getAlignmentValue() {
      return j_2.b.a();
    }

    public String toString() {
      // Returns the class's simple name.
      return "RalreTor";
    }
  }
}
