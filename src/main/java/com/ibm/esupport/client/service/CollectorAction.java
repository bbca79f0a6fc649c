/*
 * Checks the form first: at least one ticked, registered product with e-service data, and an
 * existing folder for each such product's install directory; otherwise it goes back to the form.
 * It then writes every product into one jar in the temporary folder, moves the jar to the output
 * folder, stores the visible parameter values and logs the run. Session attributes report progress
 * and outcome to the result page, whether the run succeeds or fails.
 */
package com.ibm.esupport.client.service;

import com.ibm.esupport.client.conf.product.beans.CollectorConfig;
import com.ibm.esupport.client.conf.product.beans.CollectorParameter;
import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;
import com.ibm.esupport.client.ui_web.fw.ApplicationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Carries out the form of collector.jsp: for each ticked product ("collectors"), writes its
 * inventory file and a properties file of its installation folder and collector parameters into
 * the jar "jarOutName" in "outputDir", stores the visible parameter values for the next form, and
 * logs what it did in "logFile" of the log folder.
 */
public class CollectorAction extends ServiceAction
{
   public ActionForward execute(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request, HttpServletResponse response)
      throws Exception
   {
      HttpSession session = request.getSession();
      ApplicationManager manager = getApplicationManager();
      List<ProductDescriptor> products = new ArrayList<ProductDescriptor>();
      String[] ticked = request.getParameterValues("collectors");
      // getParameterValues gives null when no box is ticked; that becomes an empty list.
      List<String> productIds = Arrays.asList(ticked == null ? new String[0] : ticked);
      for (ProductDescriptor product : manager.getProductRegistry())
      {
         // Ticked ids that no registered product has are ignored, as are products without
         // e-service data.
         if (productIds.contains(product.getProductId()) && product.getEServiceExtensionData() != null)
            products.add(product);
      }
      if (products.isEmpty())
         return showFormAgain(mapping, request, "coll", "collectorSelections",
                              "collector.error.noProduct");
      // Every install folder is checked before anything is written, so one bad folder stops the
      // run before any jar is started.
      for (ProductDescriptor product : products)
      {
         String installDir = getParameter(request, product.getProductId() + "_installDir");
         if (!new File(installDir).isDirectory())
            return showFormAgain(mapping, request, "coll", "collectorSelections",
                                 "collector.error.installDir", installDir, product.getProductName());
      }

      String logFile = getParameter(request, "logFile");
      File outputDir = new File(getParameter(request, "outputDir"));
      // getName keeps only the last name part, so "sub/out.jar" lands as out.jar directly in the
      // output folder.
      String jarName = new File(getParameter(request, "jarOutName")).getName();
      File jar = new File(outputDir, jarName);
      // Marks the run as in progress; the finally below removes the mark whatever the outcome.
      session.setAttribute("isCollectorStarted", Boolean.TRUE);
      session.setAttribute("collector_logDir", manager.getLogFileDir().getPath());
      try
      {
         // written in the temporary folder first, so that a failed run leaves no partial jar
         File partialJar = new File(new File(getParameter(request, "tempDir")), jarName);
         JarOutputStream out = new JarOutputStream(new FileOutputStream(partialJar), new Manifest());
         // These values are held back until the jar is in place, so they are stored only for a run
         // that succeeded.
         Map<String, Map<String, String>> visibleValues = new HashMap<String, Map<String, String>>();
         try
         {
            for (ProductDescriptor product : products)
               visibleValues.put(product.getProductId(), collect(request, product, out));
         }
         finally
         {
            // Closing writes the end of the jar, which must happen before the move; being in
            // finally, it also frees the file on failure.
            out.close();
         }
         // An earlier jar of the same name in the output folder is replaced.
         Files.move(partialJar.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
         for (Map.Entry<String, Map<String, String>> values : visibleValues.entrySet())
            manager.storeCollectorParameterValues(values.getKey(), values.getValue());
         manager.appendToLog(logFile, "Collected the data of " + products.size()
                             + " product(s) into " + jar);
         session.setAttribute("successcoll", Boolean.TRUE);
         session.setAttribute("collectorOutputDir", outputDir.getAbsolutePath());
         session.setAttribute("collectorFileName", jarName);
         session.removeAttribute("collectorSelections");
      }
      catch (Exception e)
      {
         // On failure the error is logged and successcoll is set to false, while
         // collectorSelections stays in the session.
         manager.appendToLog(logFile, "Data collection into " + jar + " failed: " + e);
         session.setAttribute("successcoll", Boolean.FALSE);
      }
      finally
      {
         session.removeAttribute("isCollectorStarted");
      }
      return mapping.findForward("result");
   }

   /**
    * Adds the product's inventory file and its collector.properties under a folder named after
    * the product; returns the values of its visible parameters.
    */
   private Map<String, String> collect(HttpServletRequest request, ProductDescriptor product,
                                       JarOutputStream out) throws Exception
   {
      String id = product.getProductId();
      File inventory = new File(getParameter(request, id + "_inventoryPath"));
      // Entries are grouped by product: product p1 with inventory /x/inv.xml gives the entry
      // p1/inv.xml.
      out.putNextEntry(new ZipEntry(id + "/" + inventory.getName()));
      // Copies the file into the open entry; the jar stream itself stays open for the next entry.
      Files.copy(inventory.toPath(), out);
      out.closeEntry();

      Properties collected = new Properties();
      Map<String, String> visibleValues = new HashMap<String, String>();
      collected.setProperty("installDir", getParameter(request, id + "_installDir"));
      CollectorConfig config = product.getEServiceExtensionData().getCollectorConfig();
      for (int i = 0; i < config.getCollectorParameterCount(); i++)
      {
         CollectorParameter parameter = config.getCollectorParameter(i);
         // Form field names join the product id and the parameter id: p1 and port give p1_port, or
         // p1_port_hidden for a hidden parameter.
         String name = id + "_" + parameter.getId() + (parameter.getVisible() ? "" : "_hidden");
         collected.setProperty(parameter.getId(), getParameter(request, name));
         // Only visible values are returned, since only those are offered for editing on the next
         // form.
         if (parameter.getVisible())
            visibleValues.put(parameter.getId(), getParameter(request, name));
      }
      out.putNextEntry(new ZipEntry(id + "/collector.properties"));
      // Properties.store writes the comment and a date line, escapes characters outside Latin-1
      // and leaves the stream open.
      collected.store(out, "Collector parameters of " + product.getProductName());
      out.closeEntry();
      return visibleValues;
   }
}
