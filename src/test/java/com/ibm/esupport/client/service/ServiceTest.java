/*
 * Exercises the data-collector and FTP pages through a Browser session. Each test fetches a form,
 * submits it with some fields changed, and checks the answer page, the files written to the home
 * folder's logs folder, and collector.log or ftp.log. changes builds the ordered field map that
 * Browser.submit takes, value reads a field's value back out of a page, log reads a log file, and
 * readAll drains a stream so contents can be compared byte for byte. Uploads go to an in-memory
 * FakeFtpServer, or to a port that was just closed so the connection fails.
 */
package com.ibm.esupport.client.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.esupport.client.WebAppTestBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * Collecting data with collector.jsp and sending a file to support with ftp.jsp.
 */
public class ServiceTest extends WebAppTestBase
{
   /**
    * Pairs the arguments into name-to-value entries in call order: changes("a", "1", "b", "2")
    * gives {a=1, b=2}. An odd count throws ArrayIndexOutOfBoundsException. A null value is stored
    * as is; the mistakes test submits collectors as null and expects the no-product message.
    */
   private static Map<String, String> changes(String... namesAndValues)
   {
      Map<String, String> changes = new LinkedHashMap<String, String>();
      for (int i = 0; i < namesAndValues.length; i += 2)
         changes.put(namesAndValues[i], namesAndValues[i + 1]);
      return changes;
   }

   private static String value(String page, String name)
   {
      // Takes the first name="..." followed by whitespace and value= in either quote style, and
      // captures up to the next quote of either kind. A value containing a quote is cut there, and
      // a value placed before the name is not found.
      Matcher field = Pattern.compile("name=\"" + name + "\"\\s*value=[\"']([^\"']*)").matcher(page);
      assertTrue(name, field.find());
      return field.group(1);
   }

   private static String log(String name) throws Exception
   {
      // The file is read afresh on each call, as UTF-8, so a call sees everything written so far.
      return new String(Files.readAllBytes(home.resolve("logs").resolve(name)), StandardCharsets.UTF_8);
   }

   @Test
   public void collectorWritesTheJarOfTheTickedProducts() throws Exception
   {
      Browser browser = new Browser();
      String form = browser.get("/service/collector/collector.jsp");
      // The form proposes the jar name; it is read before submitting so the jar can be found
      // afterwards.
      String jarName = value(form, "jarOutName");
      // One multi-line value ticks two products, and zeta.broker's port is changed to 7300.
      String result = browser.submit(form, changes("collectors", "acme.appserver\nzeta.broker",
                                                   "zeta.broker_port", "7300"));
      Path logs = home.resolve("logs");
      assertTrue(result, result.contains("The data collection is complete."));
      assertTrue(result.contains("Folder:</b> " + logs + "</li>"));
      assertTrue(result.contains("Jar file:</b> " + jarName + " </li>"));
      assertTrue(result.contains("Log folder:</b>&nbsp; " + logs + "</li>"));

      // The jar holds only the ticked products: zeta.broker's inventory byte for byte,
      // acme.appserver's inventory present, and nothing for the unticked nimbus.directory.
      try (JarFile jar = new JarFile(logs.resolve(jarName).toFile()))
      {
         assertArrayEquals(Files.readAllBytes(home.resolve("data/zeta.broker/inventory.xml")),
                           readAll(jar.getInputStream(jar.getEntry("zeta.broker/inventory.xml"))));
         assertTrue(jar.getEntry("acme.appserver/inventory.xml") != null);
         assertTrue(jar.getEntry("nimbus.directory/collector.properties") == null);
         Properties collected = new Properties();
         // The collected settings hold the changed port, a queueManager of QM1 and an installDir
         // equal to the home folder.
         collected.load(jar.getInputStream(jar.getEntry("zeta.broker/collector.properties")));
         assertEquals("7300", collected.getProperty("port"));
         assertEquals("QM1", collected.getProperty("queueManager"));
         assertEquals(home.toString(), collected.getProperty("installDir"));
      }
      assertTrue(log("collector.log").contains("Collected the data of 2 product(s) into " + logs.resolve(jarName)));

      // the changed value is stored for the next form; ftp.jsp offers the jar
      form = browser.get("/service/collector/collector.jsp");
      assertEquals("7300", value(form, "zeta.broker_port"));
      assertEquals("info", value(form, "acme.appserver_traceLevel"));
      // The form must not contain this tab-indented script line that disables an element.
      assertFalse(form.contains("\t\r\n\t\telem.disabled=\"disabled\";"));
      // ftp.jsp fills fileName with the full path of the jar just written.
      assertEquals(logs.resolve(jarName).toString(), value(browser.get("/service/ftp/ftp.jsp"), "fileName"));
   }

   @Test
   public void collectorInputMistakesShowTheFormAgainWithTheEntriesKept() throws Exception
   {
      Browser browser = new Browser();
      String form = browser.get("/service/collector/collector.jsp");
      // Submitting with no product ticked gives the first message.
      String again = browser.submit(form, changes("collectors", null));
      assertTrue(again.contains("<td>Select at least one product.</td>"));

      again = browser.submit(form, changes("collectors", "acme.appserver\nzeta.broker",
                                           "zeta.broker_installDir", "/no/such/folder",
                                           "zeta.broker_port", "7301"));
      // A missing installation folder is reported with the product's display name, and every entry
      // comes back: the ticked box, the unticked one, the folder and the port.
      assertTrue(again.contains("<td>The installation folder /no/such/folder of Zeta Message Broker does not exist.</td>"));
      assertTrue(Pattern.compile("value=\"zeta.broker\"\\s+checked").matcher(again).find());
      assertFalse(Pattern.compile("value=\"nimbus.directory\"\\s+checked").matcher(again).find());
      assertEquals("/no/such/folder", value(again, "zeta.broker_installDir"));
      assertEquals("7301", value(again, "zeta.broker_port"));
      // the message is shown once, and nothing was collected or stored
      assertFalse(browser.get("/service/collector/collector.jsp").contains("id=\"errorTable\""));
      // No jar with the proposed name was written.
      assertFalse(Files.exists(home.resolve("logs").resolve(value(form, "jarOutName"))));
   }

   @Test
   public void collectorFailureShowsTheErrorAndTheLogFolder() throws Exception
   {
      Browser browser = new Browser();
      String form = browser.get("/service/collector/collector.jsp");
      // An outputDir pointing to a missing folder makes the collection fail. The page names the
      // logs folder, and collector.log records the target built from outputDir and the jar name.
      String result = browser.submit(form, changes("collectors", "zeta.broker", "outputDir", "/no/such/folder"));
      assertTrue(result.contains("The data collection failed."));
      assertTrue(result.contains("Log folder:&nbsp; " + home.resolve("logs") + "</li>"));
      assertTrue(log("collector.log").contains("Data collection into /no/such/folder/" + value(form, "jarOutName") + " failed"));
   }

   @Test
   public void ftpSendsTheFileUnderItsPmrNumber() throws Exception
   {
      FakeFtpServer ftpServer = new FakeFtpServer();
      // Port 0 lets the server pick a free port, which getServerControlPort reads back once the
      // server has started.
      ftpServer.setServerControlPort(0);
      ftpServer.addUserAccount(new UserAccount("anonymous", "anonymous@ftp.example", "/"));
      UnixFakeFileSystem files = new UnixFakeFileSystem();
      files.add(new DirectoryEntry("/"));
      ftpServer.setFileSystem(files);
      ftpServer.start();
      try
      {
         File file = File.createTempFile("collected", ".jar");
         // Fixed bytes that are compared byte for byte with the uploaded copy at the end.
         Files.write(file.toPath(), new byte[] { 'P', 'K', 3, 4, 0, (byte)0xff, '\r', '\n' });
         Browser browser = new Browser();
         // dots, not commas, in the PMR number: the fake FTP server splits its commands at commas
         String result = browser.submit(browser.get("/service/ftp/ftp.jsp"),
               changes("pmrNo", "12345.999.000", "fileName", file.getPath(), "ftpProducts", "zeta.broker",
                       "serverNameNA", "localhost:" + ftpServer.getServerControlPort()));
         // The remote name joins the PMR number, product and local file name with dots; a temp
         // file collected123.jar would become 12345.999.000.zeta.broker.collected123.jar.
         String remoteName = "12345.999.000.zeta.broker." + file.getName();
         assertTrue(result, result.contains("<li>The file " + file + " was sent to localhost:"
                                            + ftpServer.getServerControlPort() + " as " + remoteName + ". </li>"));
         // The fake file system is read directly for the entry uploaded at the root.
         FileEntry sent = (FileEntry)files.getEntry("/" + remoteName);
         assertArrayEquals(Files.readAllBytes(file.toPath()), readAll(sent.createInputStream()));
      }
      finally
      {
         // Stopping in finally frees the port even when an assertion fails.
         ftpServer.stop();
      }
   }

   @Test
   public void ftpInputMistakesShowTheFormAgainWithTheEntriesKept() throws Exception
   {
      Browser browser = new Browser();
      String form = browser.get("/service/ftp/ftp.jsp");
      // Without a PMR number, the PMR message comes first.
      String again = browser.submit(form, changes("fileName", "/no/such.jar"));
      assertTrue(again.contains("<td>Type the PMR number of the problem.</td>"));

      // The file check fails, so nothing is sent and the comma form of the PMR number is only
      // echoed back, together with geography emea and product zeta.broker.
      again = browser.submit(form, changes("pmrNo", "12345,999,000", "fileName", "/no/such.jar",
                                           "geography", "emea", "ftpProducts", "zeta.broker"));
      assertTrue(again.contains("<td>The file /no/such.jar does not exist.</td>"));
      assertEquals("12345,999,000", value(again, "pmrNo"));
      assertTrue(Pattern.compile("VALUE=\"emea\" NAME=\"geography\"\\s+checked").matcher(again).find());
      assertTrue(Pattern.compile("<OPTION value=\"zeta.broker\"\\s+selected").matcher(again).find());
      // The error table is not shown again on a fresh form.
      assertFalse(browser.get("/service/ftp/ftp.jsp").contains("id=\"errorTable\""));
   }

   @Test
   public void ftpFailureNamesTheLogFolderWhoseLogHoldsTheCause() throws Exception
   {
      // Binding port 0 and closing the socket leaves a port that was free a moment ago and now has
      // no listener, so the connection is refused.
      int closedPort;
      try (ServerSocket socket = new ServerSocket(0))
      {
         closedPort = socket.getLocalPort();
      }
      File file = File.createTempFile("collected", ".jar");
      Browser browser = new Browser();
      String result = browser.submit(browser.get("/service/ftp/ftp.jsp"),
            changes("pmrNo", "12345,999,000", "fileName", file.getPath(), "serverNameNA", "localhost:" + closedPort));
      assertTrue(result.contains("Error:</b> The file could not be sent."));
      assertTrue(result.contains("Log folder:&nbsp;</b> " + home.resolve("logs") + "</li>"));
      // ftp.log names the cause by its exception class.
      assertTrue(log("ftp.log").contains("Sending " + file + " to localhost:" + closedPort + " failed: java.net.ConnectException"));
   }

   /**
    * Copies the stream in 8 KB chunks and then closes it, so the caller hands the stream over.
    */
   private static byte[] readAll(InputStream in) throws Exception
   {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      // read returns -1 at end of stream and blocks until at least one byte is available
      // otherwise, so the loop ends only at end of stream.
      for (int n; (n = in.read(buffer)) > 0;)
         bytes.write(buffer, 0, n);
      in.close();
      return bytes.toByteArray();
   }
}
