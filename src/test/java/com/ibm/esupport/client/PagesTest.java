/*
 * Integration tests that fetch JSP pages from the embedded server of WebAppTestBase and check
 * their HTML: the welcome pages by language path and Accept-Language, the support link pages, the
 * service menu, the collector and FTP forms, and the result pages before anything has run. Each
 * test makes its own Browser and so starts without a session. assertPage is the common soundness
 * check used on most pages.
 */
package com.ibm.esupport.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The pages that show the bundles and the product registry.
 */
public class PagesTest extends WebAppTestBase
{
   /**
    * The page body is the assertion message, so a failure prints the whole page; the text checks
    * reject "???" and "Exception" even when the status is 200.
    */
   private static void assertPage(Browser browser, String page)
   {
      assertEquals(page, 200, browser.status);
      assertFalse(page, page.contains("???"));
      assertFalse(page, page.contains("Exception"));
   }

   private static int count(String text, String part)
   {
      // A limit of -1 keeps trailing empty strings, so a part at the very end still counts: "a,b,"
      // split on "," gives 3 pieces, count 2, and "" gives 0.
      return text.split(Pattern.quote(part), -1).length - 1;
   }

   @Test
   public void welcomePageInEachLanguage() throws Exception
   {
      Browser browser = new Browser();
      assertTrue(browser.get("/search/nl/nb/welcome.jsp").contains("du definerer et s\u00F8k"));
      assertTrue(browser.get("/search/nl/nl/welcome.jsp").contains("Gebruikershandleiding"));
      assertTrue(browser.get("/search/nl/no/welcome.jsp").contains("brukerh\u00E5ndboken"));
      assertTrue(browser.get("/search/nl/pl/welcome.jsp").contains("Podr\u0119cznik u\u017Cytkownika"));
      assertTrue(browser.get("/search/nl/en/welcome.jsp").contains("Support search"));
   }

   @Test
   public void navigatorWithoutSearchShowsWelcomePageOfTheLanguage() throws Exception
   {
      Browser browser = new Browser();
      // language becomes the Accept-Language header of the next get, so the same path renders in
      // the language asked for.
      browser.language = "pl";
      assertTrue(browser.get("/search/navigator.jsp").contains("Podr\u0119cznik u\u017Cytkownika"));
      browser.language = "en-US";
      String english = browser.get("/search/navigator.jsp");
      assertPage(browser, english);
      assertTrue(english.contains("href=\"/help/userGuide.jsp\""));
      assertTrue(english.contains("Support search"));
   }

   @Test
   public void supportLinksHeader() throws Exception
   {
      Browser browser = new Browser();
      String header = browser.get("/supportlinks/header.jsp");
      assertPage(browser, header);
      assertTrue(header.contains("<title>Support Links</title>"));
      assertTrue(header.contains("href=\"../search/default.jsp\" target=\"_top\">Search</a>"));
   }

   @Test
   public void productLinksSortedByNameWithoutProductsLackingLinks() throws Exception
   {
      Browser browser = new Browser();
      String links = browser.get("/supportlinks/productLinks.jsp");
      assertPage(browser, links);
      int acme = links.indexOf("<H3><A>Acme Application Server</A></H3>");
      int borealis = links.indexOf("<H3><A>Borealis Database</A></H3>");
      int coral = links.indexOf("<H3><A>Coral Cache</A></H3>");
      int zeta = links.indexOf("<H3><A>Zeta Message Broker</A></H3>");
      // the nameless product, between Zeta and Coral in registry order, comes last
      int nameless = links.indexOf("<P>\t\t\t\r\n\t\t\t<LI>");
      // This chain checks presence and order at once: a missing heading gives -1, which fails the
      // first comparison or breaks the rising sequence.
      assertTrue(links, 0 < acme && acme < borealis && borealis < coral && coral < zeta && zeta < nameless);
      assertTrue(links.substring(nameless).contains(">http://support.example/connector</A>"));
      assertFalse(links.contains("Nimbus Directory"));
      // Borealis has no support page of its own and no forums; Acme no home page
      String borealisLinks = links.substring(borealis, coral);
      assertTrue(borealisLinks.contains(">http://www.support.example/software/support</A>"));
      assertTrue(borealisLinks.contains(">http://www.borealis.example/db</A>"));
      assertFalse(borealisLinks.contains("Forums:"));
      assertFalse(links.substring(acme, borealis).contains("Home page:"));
      // several forums, one a line; only http links open a new window
      String zetaLinks = links.substring(zeta, nameless);
      // The count is of text occurrences, so each forum link must start with its own line break
      // and indent.
      assertEquals(3, count(zetaLinks, "<br>&nbsp;&nbsp;&nbsp;<A"));
      assertEquals(4, count(zetaLinks, "target=\"_blank\""));
   }

   @Test
   public void serviceMenu() throws Exception
   {
      Browser browser = new Browser();
      String menu = browser.get("/service/serviceMenu.jsp");
      assertPage(browser, menu);
      assertTrue(menu.contains("<A href=\"collector/collector.jsp\" target=\"rtframe\">\r\n\t\t\tCollect data</A>"));
      assertTrue(menu.contains("<A href=\"http://esr.support.example/servicerequest\" target=\"_blank\">"));
   }

   @Test
   public void linksAndFramesIntoTheApplicationAnswer() throws Exception
   {
      Browser browser = new Browser();
      String[] pages = { "/supportlinks/header.jsp", "/service/serviceMenu.jsp", "/search/nl/nb/welcome.jsp",
                         "/search/nl/nl/welcome.jsp", "/search/nl/no/welcome.jsp", "/search/nl/pl/welcome.jsp",
                         "/search/nl/en/welcome.jsp", "/search/default.jsp", "/service/serviceIndex.jsp" };
      int links = 0;
      for (String page : pages)
      {
         // The pattern matches double-quoted href values of a tags and src values of frame tags,
         // in any letter case.
         Matcher link = Pattern.compile("(?i)(?:<a\\s[^>]*href|<frame\\s[^>]*src)=\"([^\"]+)\"").matcher(browser.get(page));
         while (link.find())
         {
            // Relative links resolve against the page: "collector/collector.jsp" on
            // "/service/serviceMenu.jsp" becomes "/service/collector/collector.jsp". Absolute http
            // links keep their scheme and fail the "/" check, so they are not followed.
            String target = URI.create(page).resolve(link.group(1)).toString();
            if (target.startsWith("/"))
            {
               // Followed links reuse the browser, so they share its session cookie.
               String answer = browser.get(target);
               assertPage(browser, answer);
               links++;
            }
         }
      }
      // header 3, menu 3 (its ESR links lead out), welcome pages 5, frames 2 + 2
      assertEquals(15, links);
   }

   @Test
   public void collectorFormHasABlockPerProductWithEServiceData() throws Exception
   {
      Browser browser = new Browser();
      String form = browser.get("/service/collector/collector.jsp");
      assertPage(browser, form);
      // Each product block has one collectors checkbox, so the count equals the number of products
      // with collectors.
      assertEquals(3, count(form, "name=\"collectors\""));
      assertFalse(form.contains("borealis.db"));
      // no product is ticked where several have collectors
      assertFalse(Pattern.compile("name=\"collectors\"[^>]*checked").matcher(form).find());
      // home is the temporary folder made by WebAppTestBase, so the rendered default must start
      // with that run's path.
      assertTrue(form.contains("name=\"zeta.broker_installDir\" \r\n\t\t\t\t\t\t\t\tvalue=\"" + home));
      assertTrue(form.contains("Broker port"));
      // \s+ lets the match span the line breaks and tabs the page puts between name and value.
      assertTrue(Pattern.compile("name=\"zeta.broker_port\"\\s+value=\"7276\"").matcher(form).find());
      assertTrue(Pattern.compile("name=\"zeta.broker_queueManager_hidden\"\\s+value=\"QM1\"").matcher(form).find());
      assertFalse(form.contains("Queue manager"));
      assertTrue(form.contains("value=\"" + home.resolve("data/nimbus.directory/inventory.txt") + "\""));
   }

   @Test
   public void ftpFormTakesGeographiesInRegistryOrderAndListsProductsByName() throws Exception
   {
      Browser browser = new Browser();
      // the registry array is the page's own to sort: an earlier page's sort does not reorder it
      browser.get("/supportlinks/productLinks.jsp");
      String form = browser.get("/service/ftp/ftp.jsp");
      assertPage(browser, form);
      // the first product with an FTP configuration in registry order is Zeta, with three
      assertEquals(3, count(form, "NAME=\"geography\""));
      assertTrue(form.contains("Asia Pacific"));
      // Group 2 is "selected" only for the option chosen in advance; the checks that follow expect
      // exactly two options.
      Matcher options = Pattern.compile("<OPTION value=\"([^\"]+)\" (selected)?").matcher(form);
      assertTrue(options.find());
      assertEquals("nimbus.directory", options.group(1));
      assertEquals("selected", options.group(2));
      assertTrue(options.find());
      assertEquals("zeta.broker", options.group(1));
      assertFalse(options.find());
      assertTrue(form.contains("value=\"localhost:2121\""));
      assertTrue(form.contains("name=\"pmrNo\"\r\n\t\t\t\t\t\tvalue=\"Type the PMR number\""));
   }

   @Test
   public void resultPagesShowTheirErrorBranchWhileNothingHasRun() throws Exception
   {
      Browser browser = new Browser();
      // A new browser has no session attributes left by an upload or a collection, so both result
      // pages take their error branch.
      String ftpResult = browser.get("/service/ftp/ftp_result.jsp");
      assertPage(browser, ftpResult);
      assertTrue(ftpResult.contains("Error:</b> The file could not be sent."));
      String collectorResult = browser.get("/service/collector/collector_result.jsp");
      assertPage(browser, collectorResult);
      assertTrue(collectorResult.contains("The data collection failed."));
      assertFalse(collectorResult.contains("Log folder:"));
   }
}
