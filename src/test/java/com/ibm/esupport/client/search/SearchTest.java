/*
 * Drives the search pages through one Browser session: a query is submitted to submit.do,
 * navigator.jsp is polled until it stops refreshing, and the JavaScript tree it writes is then
 * read. The helper node pulls one addItem call out of the page by the variable it is assigned to,
 * and assertNode checks that node's parent, label and whether its link leads to
 * getSelectedResults.do. A node's link is fetched to check the documents listed under it. Further
 * tests cover a second query replacing the first, stopping a search early, and a blank query.
 */
package com.ibm.esupport.client.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.esupport.client.WebAppTestBase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A search from the form to the tree of navigator.jsp and the documents of a node.
 */
public class SearchTest extends WebAppTestBase
{
   /**
    * The navigator page once the search is complete (it no longer refreshes itself).
    */
   private static String complete(Browser browser) throws Exception
   {
      // Polls up to 40 times at 500 ms, about 20 seconds in all; while the page still contains
      // "refresh", the search counts as running.
      String page = browser.get("/search/navigator.jsp");
      for (int i = 0; i < 40 && page.contains("refresh"); i++)
      {
         Thread.sleep(500);
         page = browser.get("/search/navigator.jsp");
      }
      // If the polls run out, this fails and prints the whole page as the message.
      assertFalse(page, page.contains("refresh"));
      return page;
   }

   /**
    * The parent, text and link of the tree node assigned to that variable.
    */
   private static String[] node(String page, String variable)
   {
      // Matches the exact layout the page writes: a tab, the variable, " = addItem(", the parent
      // as a word, then three quoted arguments on tab-indented lines. The first argument is
      // skipped and the second and third are captured as text and link; (.*) stays on one line
      // because . does not match a newline.
      Matcher node = Pattern.compile("\t" + variable + " = addItem\\((\\w+),\n\t\t\"[^\"]*\",\n\t\t\"(.*)\",\n\t\t\"(.*)\"\\);\n").matcher(page);
      // The leading tab and the " = " after the name keep a name such as Technotes from matching a
      // longer variable that contains it.
      assertTrue(variable + " in " + page, node.find());
      return new String[] { node.group(1), node.group(2).replace("\\u003c", "<").replace("\\u003e", ">"),
                            node.group(3) };
   }

   private static void assertNode(String page, String variable, String parent, String text, boolean link)
   {
      String[] node = node(page, variable);
      assertEquals(parent, node[0]);
      assertEquals(text, node[1]);
      // The link flag is checked by prefix only: true means the link starts with
      // getSelectedResults.do?selection_path=, and false means it does not.
      assertEquals(node[2], link, node[2].startsWith("getSelectedResults.do?selection_path="));
   }

   @Test
   public void searchShowsTheResultTreeAndANodeItsDocuments() throws Exception
   {
      Browser browser = new Browser();
      String page = browser.get("/search/options.jsp");
      assertTrue(page.contains("<form method=\"GET\" action=\"submit.do\" target=\"search_panel\""));
      // While services are still running, the answer offers a stop link; the finished page no
      // longer has it.
      page = browser.get("/search/submit.do?query=port");
      assertTrue(page.contains("<a href=\"submit.do?stop=true\""));
      page = complete(browser);
      assertFalse(page.contains("stop=true"));
      assertTrue(page.contains("root_node = addRoot('../common/images/popup.gif', \"Search results\", \"\");"));
      assertNode(page, "Community_Forums", "root_node", "Community Forums (<b>1 results</b>)", true);
      assertNode(page, "Support_Documents_root_node", "root_node", "Support Documents", false);
      assertNode(page, "Technotes", "Support_Documents_root_node", "Technotes (<b>2 results</b>)", true);
      assertNode(page, "Frequently_Asked_Questions", "Support_Documents_root_node",
                 "Frequently Asked Questions", false);
      assertNode(page, "Acme_Application_Server_Frequently_Asked_Questions", "Frequently_Asked_Questions",
                 "Acme Application Server (<b>1 results</b>)", true);
      assertNode(page, "Manuals_Support_Documents_root_node", "Support_Documents_root_node", "Manuals", false);
      assertNode(page, "Product_Library", "Manuals_Support_Documents_root_node", "Product Library", false);
      assertNode(page, "Uncategorized_Product_Library", "Product_Library",
                 "Uncategorized (<b>1 results</b>)", true);
      // a category arranged by product has its links on its products
      assertNode(page, "Installation_Product_Library", "Product_Library", "Installation (<b>2 results</b>)", false);
      assertNode(page, "Zeta_Message_Broker_Installation_Product_Library", "Installation_Product_Library",
                 "Zeta Message Broker (<b>1 results</b>)", true);
      // A service whose documents folder cannot be listed shows the exception message in its
      // label, and its node has no link.
      assertNode(page, "Archived_Notes", "Archives_root_node",
                 "Archived Notes (<b>Search service unavailable: no documents in stubs/search-documents/archive.</b>)",
                 false);

      // Element 2 is the Technotes node's relative link, resolved under /search/ to list that
      // node's documents.
      String results = browser.get("/search/" + node(page, "Technotes")[2]);
      assertTrue(results.contains("<A href=\"http://support.example/technotes/1001\" target=\"_blank\">"
                                  + "Changing the listener port of Zeta Message Broker</A>"));
      assertTrue(results.contains("Replication port conflict in Nimbus Directory"));
      assertFalse(results.contains("fails to start"));
      // A selection path the server never handed out gives the empty-selection message, not an
      // error.
      assertTrue(browser.get("/search/getSelectedResults.do?selection_path=12ab")
                        .contains("No results to show for this selection."));
   }

   @Test
   public void aSecondQueryReplacesTheFirst() throws Exception
   {
      Browser browser = new Browser();
      browser.get("/search/submit.do?query=port");
      // A link from the first query is kept so it can be tried after the second query.
      String firstLink = node(complete(browser), "Configuration_Product_Library")[2];
      browser.get("/search/submit.do?query=tracing");
      String page = complete(browser);
      // no count below 0: a count of 0 shows without a link
      assertNode(page, "Technotes", "Support_Documents_root_node", "Technotes (<b>0 results</b>)", false);
      assertNode(page, "Acme_Application_Server_Frequently_Asked_Questions", "Frequently_Asked_Questions",
                 "Acme Application Server (<b>1 results</b>)", true);
      // Nodes that only the first query produced must be gone, not left beside the new ones.
      assertFalse(page.contains("Zeta_Message_Broker_Frequently_Asked_Questions"));
      assertFalse(page.contains("Configuration_Product_Library"));
      // The old link no longer resolves because the second query's results replaced the first's.
      assertTrue(browser.get("/search/" + firstLink).contains("No results to show for this selection."));
   }

   @Test
   public void stopLeavesTheUnfinishedServicesStopped() throws Exception
   {
      Browser browser = new Browser();
      browser.get("/search/submit.do?query=broker");
      // Stopping right after submitting returns a finished page at once, with no refresh and no
      // stop link.
      String page = browser.get("/search/submit.do?stop=true");
      assertFalse(page.contains("refresh"));
      assertFalse(page.contains("stop=true"));
      assertNode(page, "Community_Forums", "root_node", "Community Forums (<b>search stopped</b>)", false);
      // After 3.5 seconds, enough for a delayed service to answer, Community Forums must still
      // read "search stopped", while Technotes shows one result with a link.
      Thread.sleep(3500);
      page = browser.get("/search/navigator.jsp");
      assertNode(page, "Community_Forums", "root_node", "Community Forums (<b>search stopped</b>)", false);
      assertNode(page, "Technotes", "Support_Documents_root_node", "Technotes (<b>1 results</b>)", true);
   }

   @Test
   public void aBlankQueryGoesBackToTheFormWithAMessage() throws Exception
   {
      Browser browser = new Browser();
      // Each "+" decodes to a space, so the query holds only whitespace.
      String page = browser.get("/search/submit.do?query=+++");
      assertTrue(page.contains("Type the words to search for."));
      assertTrue(page.contains("<input type=\"text\" name=\"query\""));
      // With the Browser's language set to pl, the navigator page must contain the escaped Polish
      // text.
      browser.language = "pl";
      assertTrue(browser.get("/search/navigator.jsp").contains("Podr\u0119cznik u\u017Cytkownika"));
   }
}
