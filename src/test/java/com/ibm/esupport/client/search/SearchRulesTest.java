/*
 * Unit tests of the search helpers. They check that ResultCatalog groups RequestStatus objects
 * into a tree of ResultCategory by each service's slash-separated "service.<id>.category" path,
 * and that Utilities.stripAndReplace turns labels into identifiers. They also check that a
 * SearchAgent refuses results before its service has answered.
 */
package com.ibm.esupport.client.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.esupport.client.search.ui_web.ResultCatalog;
import com.ibm.esupport.client.search.ui_web.ResultCategory;
import com.ibm.esupport.client.search.ui_web.Utilities;

import java.util.Iterator;
import java.util.Properties;

import org.junit.Test;

public class SearchRulesTest
{
   /**
    * The ServiceCriteria sees only the category setting; a null path leaves it unset and makes the
    * request uncategorized.
    */
   private static RequestStatus request(String serviceId, String categoryPath)
   {
      Properties settings = new Properties();
      if (categoryPath != null)
         settings.setProperty("service." + serviceId + ".category", categoryPath);
      return new RequestStatus(new ServiceCriteria(serviceId, settings));
   }

   @Test
   public void catalogGroupsRequestsByCategoryPath()
   {
      RequestStatus top = request("top", null);
      RequestStatus docs = request("docs", "Documents");
      RequestStatus manuals = request("manuals", "Documents/Manuals");
      RequestStatus more = request("more", "Documents");
      RequestStatus deep = request("deep", "Archives/Old");
      // The expected categories follow the order in which their paths first appear in the input,
      // with the uncategorized group first.
      Iterator categories = new ResultCatalog(new RequestStatus[] { top, docs, manuals, more, deep }).iterator();

      ResultCategory uncategorized = (ResultCategory)categories.next();
      assertTrue(uncategorized.isDefault());
      assertArrayEquals(new RequestStatus[] { top }, uncategorized.requestStatus);

      ResultCategory documents = (ResultCategory)categories.next();
      assertEquals("Documents", documents.categoryName);
      assertTrue(documents.hasSubCategories());
      // its own requests stay in a default sub-category beside the nested one
      assertEquals(2, documents.subCategories.length);
      assertTrue(documents.subCategories[0].isDefault());
      // docs and more share the path "Documents" and keep their input order inside the group.
      assertArrayEquals(new RequestStatus[] { docs, more }, documents.subCategories[0].requestStatus);
      assertEquals("Manuals", documents.subCategories[1].categoryName);
      assertFalse(documents.subCategories[1].hasSubCategories());
      assertArrayEquals(new RequestStatus[] { manuals }, documents.subCategories[1].requestStatus);

      ResultCategory archives = (ResultCategory)categories.next();
      // A category with only nested requests gets no default sub-category, so "Old" is its only
      // one.
      assertEquals(1, archives.subCategories.length);
      assertEquals("Old", archives.subCategories[0].categoryName);
      assertArrayEquals(new RequestStatus[] { deep }, archives.subCategories[0].requestStatus);
      assertFalse(categories.hasNext());
   }

   @Test
   public void stripAndReplaceMakesAJavaScriptIdentifier()
   {
      assertEquals("Technotes", Utilities.stripAndReplace("Technotes"));
      assertEquals("_3rd_party_Forums_", Utilities.stripAndReplace("3rd-party Forums!"));
      assertEquals("Base_de_donn\u00E9es_$1", Utilities.stripAndReplace("Base de donn\u00E9es $1"));
   }

   @Test(expected = IllegalStateException.class)
   public void aServiceThatHasNotAnsweredHasNoResults() throws Exception
   {
      // getResults on a newly built agent, which has had no answer, must throw
      // IllegalStateException.
      new SearchAgent("port").getResults("technotes");
   }
}
