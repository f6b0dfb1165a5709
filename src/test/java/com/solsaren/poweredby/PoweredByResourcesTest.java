/*
 * Checks the rewards screens' resources under Robolectric without starting any fragment.
 * Navigation runs through a NavController whose fragment and dialog navigators are
 * ScreenNavigator, so destinations are only recorded on the back stack. Each navigation scenario
 * starts from feed(), and its result is read from the current destination or from screens(). The
 * theme tests resolve colours, attributes and fonts through the context wrapped in the screens'
 * theme. The layout test scans the layout XML files on disk, inflates each one whose views can
 * load, and looks up every declared id in the result.
 */
package com.solsaren.poweredby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rewards screens' resources: navigation graph, theme, colours, fonts and layouts. */
@RunWith(RobolectricTestRunner.class)
public class PoweredByResourcesTest {
  /**
   * Every resource lookup and inflation in this class goes through this theme, so theme attributes
   * used by colours and layouts resolve as they do on the screens.
   */
  private final Context context = new ContextThemeWrapper(
      RuntimeEnvironment.getApplication(), R.style.PoweredBy_Default_Main);

  /** Stands for the fragment and dialog navigators: records the screen without creating its fragment. */
  @Navigator.Name("fragment")
  static class ScreenNavigator extends Navigator<NavDestination> {
    /**
     * Every fragment or dialog entry of the graph becomes a plain NavDestination, so no fragment
     * class named in the graph has to load.
     */
    @Override public NavDestination createDestination() {
      return new NavDestination(this);
    }

    @Override public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions,
        Navigator.Extras extras) {
      // Returning the destination tells the controller the navigation happened, so it pushes a
      // back stack entry; returning null would leave the back stack unchanged.
      return destination;
    }

    @Override public boolean popBackStack() {
      // Always reports success, so popBackStack on the controller removes the top entry without
      // any fragment transaction.
      return true;
    }
  }

  /**
   * Builds a fresh controller for each scenario. Both navigators must be registered before
   * setGraph, because inflating the graph asks the provider for the navigator named by each
   * element's tag.
   */
  private NavController feed() {
    NavController controller = new NavController(context);
    controller.getNavigatorProvider().addNavigator(new ScreenNavigator());
    controller.getNavigatorProvider().addNavigator("dialog", new ScreenNavigator());
    // Setting the graph navigates to its start destination, which the next line requires to be the
    // feed, so every scenario starts from the same screen.
    controller.setGraph(R.navigation.powered_by_nav_graph, new Bundle());
    assertEquals(R.id.poweredByFeedFragment, controller.getCurrentDestination().getId());
    return controller;
  }

  /**
   * Lists back stack ids from bottom to top, skipping NavGraph entries, because the root graph and
   * any nested graph sit on the back stack too and the tests compare only screens. After a launch
   * action that replaces the feed, for example, the root graph plus one screen yields a
   * one-element list.
   */
  private static List<Integer> screens(NavController controller) {
    List<Integer> ids = new ArrayList<>();
    for (NavBackStackEntry entry : controller.getBackStack()) {
      if (!(entry.getDestination() instanceof NavGraph)) ids.add(entry.getDestination().getId());
    }
    return ids;
  }

  @Test
  public void everyDestinationTheMapperOpensByIdIsReachableFromAnyScreen() {
    // Each pair is the id navigated to and the destination expected to become current. For nested
    // graphs the first id is the graph and the second is its start destination; the map and cards
    // screens are navigated to by their own id.
    int[][] opened = {
        {R.id.dosh_nav_graph_error_modal, R.id.errorModalFragment},
        {R.id.dosh_nav_graph_alert_modal, R.id.alertModalFragment},
        {R.id.dosh_nav_graph_offer_restriction_modal, R.id.offerRestrictionsModalFragment},
        {R.id.dosh_nav_graph_content_feed, R.id.contentFeedFragment},
        {R.id.dosh_nav_graph_educational_alert, R.id.educationalAlertDialogFragment},
        {R.id.dosh_nav_graph_card_link_modal, R.id.linkCardFragment},
        {R.id.dosh_nav_graph_brand_interstitial, R.id.offerInterstitialFragment},
        {R.id.dosh_nav_graph_search_criteria_fragment, R.id.searchCriteriaFeedFragment},
        {R.id.dosh_nav_graph_feed_filter_modal, R.id.feedFilterModalFragment},
        {R.id.poweredByOffersMapFragment, R.id.poweredByOffersMapFragment},
        {R.id.poweredByCardsFragment, R.id.poweredByCardsFragment},
    };
    NavController controller = feed();
    // Every ordered pair of the table is tried, 121 in all. Each entry must therefore be reachable
    // from every other entry's screen, including its own.
    for (int[] from : opened) {
      for (int[] to : opened) {
        controller.navigate(from[0]);
        controller.navigate(to[0]);
        assertEquals(to[1], controller.getCurrentDestination().getId());
        // Popping back to the feed, while keeping it, restores the starting stack so the next pair
        // starts from the feed.
        controller.popBackStack(R.id.poweredByFeedFragment, false);
      }
    }
  }

  @Test
  public void screenActionsLeadWhereTheDirectionsSay() {
    NavController controller = feed();
    controller.navigate(R.id.action_feedFragment_to_accountSummaryFragment);
    assertEquals(R.id.accountSummaryFragment, controller.getCurrentDestination().getId());
    controller.navigate(R.id.action_accountSummaryFragment_to_feedFragment);
    assertEquals(R.id.poweredByFeedFragment, controller.getCurrentDestination().getId());

    // The bonus modal is popped with a single popBackStack, which leaves the feed current before
    // the card link sequence starts.
    controller.navigate(R.id.action_feedFragment_to_bonusModalFragment);
    assertEquals(R.id.bonusModalFragment, controller.getCurrentDestination().getId());
    controller.popBackStack();

    // Card link: security modal, success, then back to the card link screen to add another card.
    controller.navigate(R.id.dosh_nav_graph_card_link_modal);
    // Action ids are looked up on the current destination and then its parents, so each step works
    // only from the screen the previous step reached.
    controller.navigate(R.id.action_linkCard_to_cardSecurityModalFragment);
    controller.navigate(R.id.action_alertModal_to_linkCardSuccessFragment);
    assertEquals(R.id.linkCardSuccessFragment, controller.getCurrentDestination().getId());
    controller.navigate(R.id.action_linkCardSuccess_to_cardLinkFragment);
    assertEquals(R.id.linkCardFragment, controller.getCurrentDestination().getId());
    // The second pass goes from the card link screen to success, then through the alert modal back
    // to success, so the alert modal's action is checked from both routes.
    controller.navigate(R.id.action_linkCard_to_linkCardSuccessFragment);
    controller.navigate(R.id.dosh_nav_graph_alert_modal);
    controller.navigate(R.id.action_alertModal_to_linkCardSuccessFragment);
    assertEquals(R.id.linkCardSuccessFragment, controller.getCurrentDestination().getId());
    controller.navigate(R.id.dosh_nav_graph_card_link_modal);
    controller.navigate(R.id.action_linkCard_to_errorModalFragment);
    controller.navigate(R.id.action_to_errorModalFragment);
    assertEquals(R.id.errorModalFragment, controller.getCurrentDestination().getId());
    controller.navigate(R.id.welcomeOfferModalFragment);
    controller.navigate(R.id.action_welcomeOfferModalFragment_to_errorModalFragment);
    assertEquals(R.id.errorModalFragment, controller.getCurrentDestination().getId());

    // The launch actions replace the feed: back from the launched screen leaves the rewards screens.
    int[][] launches = {
        {R.id.action_launch_accountSummaryFragment, R.id.accountSummaryFragment},
        {R.id.action_launch_brandDetailsFragment, R.id.contentFeedFragment},
        {R.id.action_launch_offersMapFragment, R.id.poweredByOffersMapFragment},
        {R.id.action_launch_poweredByCardsFragment, R.id.poweredByCardsFragment},
    };
    // Each launch starts from a fresh controller, so back stack entries left by earlier launches
    // can't count.
    for (int[] launch : launches) {
      NavController launched = feed();
      launched.navigate(launch[0]);
      // A single-element list means the action popped the feed; the graph entry is dropped by
      // screens(), so only the launched screen remains.
      assertEquals(List.of(launch[1]), screens(launched));
    }
  }

  @Test
  public void themedScreensResolveTheLibraryColoursAndFonts() {
    // Each pair is the colour a host may override and its library default.
    int[][] hostAndDefault = {
        {R.color.dosh_core_header, R.color.dosh_core_header_default},
        {R.color.dosh_core_primary, R.color.dosh_core_primary_default},
        {R.color.dosh_core_interactive, R.color.dosh_core_interactive_default},
        {R.color.dosh_core_light_gray, R.color.dosh_core_light_gray_default},
        {R.color.dosh_core_medium_gray, R.color.dosh_core_medium_gray_default},
        {R.color.dosh_core_dark_gray, R.color.dosh_core_dark_gray_default},
        {R.color.dosh_core_black, R.color.dosh_core_black_default},
    };
    // Unchanged by a host, each colour equals its default: the theme check reports the default theme.
    for (int[] pair : hostAndDefault) {
      assertEquals(ContextCompat.getColor(context, pair[1]), ContextCompat.getColor(context, pair[0]));
    }
    TypedValue value = new TypedValue();
    // The true flag resolves references, so value.data holds the final colour value rather than a
    // reference to the colour resource.
    assertTrue(context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
    assertEquals(ContextCompat.getColor(context, R.color.dosh_core_primary), value.data);

    // The older theme name sets no system bar: PoweredByFeedActivity applies it only when a host does.
    Resources.Theme old = context.getResources().newTheme();
    // A bare theme from newTheme with only this style applied shows what the older name itself
    // sets, without attributes inherited from the screens' theme.
    old.applyStyle(R.style.PoweredBy_Main, true);
    assertFalse(old.resolveAttribute(android.R.attr.statusBarColor, value, true));
    assertFalse(old.resolveAttribute(android.R.attr.navigationBarColor, value, true));

    // Each other weight must load and must differ from the regular face, which fails if a weight
    // falls back to the regular font.
    Typeface regular = ResourcesCompat.getFont(context, R.font.dosh_font_regular);
    for (int font : new int[]{R.font.dosh_font_bold, R.font.dosh_font_light, R.font.dosh_font_medium}) {
      Typeface typeface = ResourcesCompat.getFont(context, font);
      assertNotNull(typeface);
      assertNotEquals(regular, typeface);
    }
    // The app's R and dosh.core's R give the bold font the same id, so both modules refer to one
    // resource.
    assertEquals(R.font.dosh_font_bold, dosh.core.R.font.dosh_font_bold);
  }

  @Test
  public void everyLayoutWhoseViewsAllExistInflatesInTheScreensTheme() throws Exception {
    // Captures the element name after each '<'. Closing tags and XML declarations start with '/'
    // or '?', so they never match.
    Pattern tag = Pattern.compile("<([A-Za-z][\\w.]*)[\\s>/]");
    // Captures every id a layout declares with @+id; ids referenced without the plus are not
    // looked up.
    Pattern id = Pattern.compile("android:id=\"@\\+id/(\\w+)\"");
    int inflated = 0;
    try (Stream<Path> files = Files.list(Paths.get("src/main/res/layout"))) {
      // Sorted, so layouts inflate in a fixed order and a failure always points at the same file
      // first.
      for (Path file : (Iterable<Path>) files.sorted()::iterator) {
        String xml = new String(Files.readAllBytes(file));
        // Layouts hosting a fragment are inflated by their screens, which create that fragment.
        if (xml.contains("android:name=")) continue;
        boolean present = true;
        Matcher tags = tag.matcher(xml);
        while (tags.find()) {
          String name = tags.group(1);
          // Only dotted names are full class names; plain tags such as TextView are framework
          // views. One class that cannot load skips the whole layout.
          if (name.contains(".") && !loadable(name)) present = false;
        }
        if (!present) continue;
        // The file name without its extension is the R.layout field name; getField throws if the
        // layout has no generated field.
        String layout = file.getFileName().toString().replace(".xml", "");
        int layoutId = R.layout.class.getField(layout).getInt(null);
        // A ConstraintLayout parent lets the inflater build layout params for the root, so the
        // root's layout attributes are applied as in a real screen.
        ViewGroup parent = new ConstraintLayout(context);
        boolean merge = xml.contains("<merge");
        // A merge layout has no root of its own and must be attached, so it inflates with
        // attachToRoot true and returns the parent; other layouts return their own unattached
        // root.
        View root = LayoutInflater.from(context).inflate(layoutId, parent, merge);
        Matcher ids = id.matcher(xml);
        while (ids.find()) {
          // Each declared id must be found under the returned view; for merge layouts this
          // searches the parent that received the children.
          int viewId = R.id.class.getField(ids.group(1)).getInt(null);
          assertNotNull(layout + " has " + ids.group(1), root.findViewById(viewId));
        }
        inflated++;
      }
    }
    // The minimum count keeps the test from passing when the filters skip most layouts.
    assertTrue("layouts inflated: " + inflated, inflated >= 85);
  }

  /**
   * LinkageError is caught too, because a class that is found but whose dependencies cannot be
   * linked is just as unusable in a layout.
   */
  private static boolean loadable(String className) {
    try {
      Class.forName(className);
      return true;
    } catch (ClassNotFoundException | LinkageError e) {
      return false;
    }
  }
}
