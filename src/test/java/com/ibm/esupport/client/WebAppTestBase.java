/*
 * Starts one embedded Jetty server per test class, on a free port, serving src/main/webapp. Before
 * that it copies the shipped home folder and the test resources into a temporary folder and points
 * the esc.home system property at it. Browser sends GET requests to that server, keeping its own
 * session cookie and Accept-Language. It can also submit a page's form by rebuilding the fields
 * from the HTML. The property is cleared when the class finishes.
 */
package com.ibm.esupport.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Boots src/main/webapp with the compiled classes in an embedded Jetty, with a copy of the
 * application's home folder (esc.home) of its own, plus the test products of src/test/resources/esc,
 * and sends it HTTP requests as a browser would.
 */
public abstract class WebAppTestBase
{
   /**
    * Set before the server starts, so subclasses can compare paths shown on pages with it.
    */
   protected static Path home;
   private static Server server;
   private static String base;

   @BeforeClass
   public static void startServer() throws Exception
   {
      // A new folder for each class keeps stored parameters and logs of one run out of the next.
      home = Files.createTempDirectory("esc-home");
      for (Path shipped : new Path[] { Paths.get("src/main/webapp/WEB-INF/esc"),
                                       Paths.get("src/test/resources/esc") })
      try (Stream<Path> files = Files.walk(shipped))
      {
         for (Path file : (Iterable<Path>)files::iterator)
         {
            String relative = shipped.relativize(file).toString();
            // Files.walk visits a folder before its contents, so copying a folder creates it empty
            // ahead of its files. Folders that already exist, including home itself for the empty
            // relative path, are skipped, and test resources then replace shipped files of the
            // same path. Logs, scratch and stored parameter files are not copied, so each run
            // starts without them.
            if (!relative.startsWith("logs") && !relative.startsWith("scratch")
                && !relative.endsWith("parameters.properties") && !Files.isDirectory(home.resolve(relative)))
               Files.copy(file, home.resolve(relative), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
         }
      }
      // ApplicationManager.init reads esc.home when the web app starts, so the property must be
      // set before server.start.
      System.setProperty("esc.home", home.toString());

      // Port 0 lets the system pick a free port, which is read back after start to build base.
      server = new Server(0);
      // Annotation configuration is added so the web app's annotations and servlet container
      // initializers are processed.
      Configuration.ClassList.setServerDefault(server).addBefore(
            "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
            "org.eclipse.jetty.annotations.AnnotationConfiguration");
      WebAppContext context = new WebAppContext("src/main/webapp", "/");
      // the Struts tag libraries lie on the class path here, not in WEB-INF/lib
      context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                           ".*/struts-taglib-[^/]*\\.jar$");
      server.setHandler(context);
      server.start();
      base = "http://localhost:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort();
   }

   @AfterClass
   public static void stopServer() throws Exception
   {
      server.stop();
      System.clearProperty("esc.home");
   }

   /**
    * A browser with a session of its own.
    */
   public static class Browser
   {
      public int status;
      public String language = "en-US";
      private String cookie;

      public String get(String pathAndQuery) throws IOException
      {
         HttpURLConnection connection =
            (HttpURLConnection)new URL(base + pathAndQuery).openConnection();
         connection.setRequestProperty("Accept-Language", language);
         if (cookie != null)
            connection.setRequestProperty("Cookie", cookie);
         status = connection.getResponseCode();
         String setCookie = connection.getHeaderField("Set-Cookie");
         // Only the name=value part of the first Set-Cookie header is kept and sent back, which
         // keeps later requests in the same session.
         if (setCookie != null)
            cookie = setCookie.split(";")[0];
         // For statuses of 400 and above, HttpURLConnection's getInputStream throws, so the error
         // stream is read instead.
         InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
         ByteArrayOutputStream body = new ByteArrayOutputStream();
         byte[] buffer = new byte[8192];
         for (int n; (n = in.read(buffer)) > 0;)
            body.write(buffer, 0, n);
         in.close();
         return new String(body.toByteArray(), StandardCharsets.UTF_8);
      }

      /**
       * Submits the form of the page to its action, as a browser would with the boxes and buttons
       * checked on the page; each change replaces all fields of its name by its values (one a line),
       * or drops them where it is null.
       */
      public String submit(String page, Map<String, String> changes) throws IOException
      {
         List<String[]> fields = new ArrayList<String[]>();
         // OPTION tags are collected too, and are sent as values of ftpProducts below.
         Matcher input = Pattern.compile("<(?:input|INPUT|OPTION)[^>]*>").matcher(page);
         while (input.find())
         {
            String tag = input.group();
            String name = attribute(tag, "name");
            String type = String.valueOf(attribute(tag, "type")).toLowerCase();
            String value = attribute(tag, "value");
            // A checkbox or radio button counts only with "checked", and any other input always
            // counts; for example, an unticked checkbox is left out.
            boolean chosen = !type.equals("checkbox") && !type.equals("radio")
                             || tag.contains("checked");
            if (tag.startsWith("<OPTION"))
            {
               name = "ftpProducts";
               chosen = tag.contains("selected");
            }
            if (name != null && chosen && !type.equals("submit"))
               fields.add(new String[] { name, value == null ? "" : value });
         }
         for (Map.Entry<String, String> change : changes.entrySet())
         {
            fields.removeIf(field -> field[0].equals(change.getKey()));
            // A change of "a" to "x\ny" removes every field "a" and adds a=x and a=y, while a null
            // value only removes them.
            for (int i = 0; change.getValue() != null && i < change.getValue().split("\n").length; i++)
               fields.add(new String[] { change.getKey(), change.getValue().split("\n")[i] });
         }
         StringBuilder query = new StringBuilder();
         for (String[] field : fields)
            query.append(query.length() == 0 ? "" : "&").append(field[0]).append('=')
                 .append(URLEncoder.encode(field[1].replace("&amp;", "&"), "UTF-8"));
         Matcher action = Pattern.compile("<form [^>]*action=\"([^\"]+)\"").matcher(page);
         // The first form with an action attribute is used, and its action is appended to base, so
         // it must be an absolute path.
         action.find();
         return get(action.group(1) + "?" + query);
      }

      private static String attribute(String tag, String name)
      {
         // The match takes name="..." or name='...' after whitespace, in any letter case; group 2
         // or 3 holds the value, and the method returns null when the attribute is missing.
         Matcher value = Pattern.compile("(?i)\\s" + name + "=(\"([^\"]*)\"|'([^']*)')").matcher(tag);
         return !value.find() ? null : value.group(2) != null ? value.group(2) : value.group(3);
      }
   }
}
