/*
 * Stand-in for the remote search services, which cannot be had here. Each service searches the
 * text documents of its folder (the service's "documents" setting, relative to the working folder)
 * for the words of the query, and may answer after a delay (its "delay" setting, in
 * milliseconds). A document file starts with "title:", "url:", "category:" and "product:" lines;
 * the text follows an empty line.
 */
package standin.search;

import com.ibm.esupport.client.search.SearchDocument;
import com.ibm.esupport.client.search.SearchService;
import com.ibm.esupport.client.search.ServiceCriteria;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class KeywordSearchService implements SearchService
{
   public List<SearchDocument> search(ServiceCriteria service, String query) throws Exception
   {
      String delay = service.getSetting("delay");
      if (delay != null)
         Thread.sleep(Long.parseLong(delay));
      File folder = new File(service.getSetting("documents"));
      File[] files = folder.listFiles();
      if (files == null)
         throw new FileNotFoundException("Search service unavailable: no documents in " + folder);
      Arrays.sort(files);
      String[] words = query.toLowerCase(Locale.ROOT).split("\\s+");
      List<SearchDocument> found = new ArrayList<SearchDocument>();
      for (File file : files)
      {
         String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
         int textStart = content.indexOf("\n\n");
         String text = textStart < 0 ? "" : content.substring(textStart + 2).trim();
         Map<String, String> fields = new HashMap<String, String>();
         for (String line : content.substring(0, textStart < 0 ? content.length() : textStart).split("\n"))
         {
            int colon = line.indexOf(':');
            if (colon > 0)
               fields.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
         }
         String searched = (fields.get("title") + " " + text).toLowerCase(Locale.ROOT);
         boolean matches = true;
         for (String word : words)
            matches &= searched.contains(word);
         if (matches)
            found.add(new SearchDocument(fields.get("title"), fields.get("url"), fields.get("category"),
                                         fields.get("product"),
                                         text.length() > 200 ? text.substring(0, 200) + "..." : text));
      }
      return found;
   }
}
