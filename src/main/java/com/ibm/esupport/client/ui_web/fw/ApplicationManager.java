package com.ibm.esupport.client.ui_web.fw;

import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * The application's registry of products and its folders, created at start-up (a Struts plug-in)
 * and kept in the servlet context as "esc.application_manager". Its home folder is the system
 * property esc.home, else WEB-INF/esc of the web application; it holds products/*.xml (the
 * product descriptors, in file name order), data/&lt;productId&gt;/ (each product's data config:
 * its collector inventory file and stored parameter values), logs/ and scratch/.
 */
public class ApplicationManager implements PlugIn
{
   public static final String CONTEXT_KEY = "esc.application_manager";

   private static final String STORED_PARAMETERS = "parameters.properties";

   private File home;
   private ProductDescriptor[] registry;

   public void init(ActionServlet servlet, ModuleConfig config) throws ServletException
   {
      String homeSetting = System.getProperty("esc.home");
      home = new File(homeSetting != null
                      ? homeSetting
                      : servlet.getServletContext().getRealPath("/WEB-INF/esc"));
      File[] descriptors = new File(home, "products").listFiles((dir, name) -> name.endsWith(".xml"));
      if (descriptors == null)
         throw new ServletException("No product descriptor folder in " + home);
      Arrays.sort(descriptors);
      registry = new ProductDescriptor[descriptors.length];
      for (int i = 0; i < descriptors.length; i++)
      {
         try
         {
            registry[i] = new ProductDescriptor(descriptors[i]);
         }
         catch (Exception e)
         {
            throw new ServletException("Cannot read product descriptor " + descriptors[i], e);
         }
      }
      servlet.getServletContext().setAttribute(CONTEXT_KEY, this);
   }

   public void destroy()
   {
   }

   /**
    * A new array on each call, in registry order, so callers may sort it.
    */
   public ProductDescriptor[] getProductRegistry()
   {
      return registry.clone();
   }

   public File getInstallDir()
   {
      return home;
   }

   public File getLogFileDir()
   {
      return folder("logs");
   }

   public File getScratchDir()
   {
      return folder("scratch");
   }

   private File folder(String name)
   {
      File folder = new File(home, name);
      folder.mkdirs();
      return folder;
   }

   public File getProductDataConfigDir(String productId)
   {
      return new File(new File(home, "data"), productId);
   }

   /**
    * The value last stored for that product's parameter, else the default.
    */
   public synchronized String getCollectorParameterValue(String productId, String parameterId,
                                                         String defaultValue) throws IOException
   {
      return storedParameters(productId).getProperty(parameterId, defaultValue);
   }

   /**
    * Stores parameter values (id to value) of a product for getCollectorParameterValue.
    */
   public synchronized void storeCollectorParameterValues(String productId, Map<String, String> values)
      throws IOException
   {
      Properties stored = storedParameters(productId);
      stored.putAll(values);
      File folder = getProductDataConfigDir(productId);
      folder.mkdirs();
      OutputStream out = new FileOutputStream(new File(folder, STORED_PARAMETERS));
      try
      {
         stored.store(out, "Collector parameter values of " + productId);
      }
      finally
      {
         out.close();
      }
   }

   private Properties storedParameters(String productId) throws IOException
   {
      Properties stored = new Properties();
      File file = new File(getProductDataConfigDir(productId), STORED_PARAMETERS);
      if (file.isFile())
      {
         InputStream in = new FileInputStream(file);
         try
         {
            stored.load(in);
         }
         finally
         {
            in.close();
         }
      }
      return stored;
   }

   /**
    * Appends a dated line to the named log file in the log folder.
    */
   public synchronized void appendToLog(String logFile, String text) throws IOException
   {
      File file = new File(getLogFileDir(), new File(logFile).getName());
      Writer out = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
      try
      {
         out.write(new Date() + " " + text + System.getProperty("line.separator"));
      }
      finally
      {
         out.close();
      }
   }
}
