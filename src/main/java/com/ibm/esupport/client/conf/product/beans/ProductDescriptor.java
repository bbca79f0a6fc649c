package com.ibm.esupport.client.conf.product.beans;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One registered product, read from its XML descriptor: a product element with the attributes id,
 * name and category, and the optional children links and eservice.
 */
public class ProductDescriptor
{
   private final String productId;
   private final String productName;
   private final String productCategory;
   private final LinksExtensionData linksExtensionData;
   private final EServiceExtensionData eServiceExtensionData;

   public ProductDescriptor(File descriptor) throws Exception
   {
      Element product = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(descriptor).getDocumentElement();
      productId = attribute(product, "id");
      productName = attribute(product, "name");
      productCategory = attribute(product, "category");
      Element links = child(product, "links");
      linksExtensionData = links == null ? null : new LinksExtensionData(links);
      Element eservice = child(product, "eservice");
      eServiceExtensionData = eservice == null ? null : new EServiceExtensionData(eservice);
   }

   /**
    * The attribute's value, or null where the element does not have it.
    */
   static String attribute(Element element, String name)
   {
      return element.hasAttribute(name) ? element.getAttribute(name) : null;
   }

   /**
    * The element's direct children of that name, in document order.
    */
   static List<Element> children(Element element, String name)
   {
      List<Element> children = new ArrayList<Element>();
      for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
      {
         if (node instanceof Element && node.getNodeName().equals(name))
            children.add((Element)node);
      }
      return children;
   }

   /**
    * The element's first direct child of that name, or null.
    */
   static Element child(Element element, String name)
   {
      List<Element> children = children(element, name);
      return children.isEmpty() ? null : children.get(0);
   }

   public String getProductId()
   {
      return productId;
   }

   public String getProductName()
   {
      return productName;
   }

   public String getProductCategory()
   {
      return productCategory;
   }

   /**
    * Null for a product without support links.
    */
   public LinksExtensionData getLinksExtensionData()
   {
      return linksExtensionData;
   }

   /**
    * Null for a product without e-service (FTP upload, data collection) support.
    */
   public EServiceExtensionData getEServiceExtensionData()
   {
      return eServiceExtensionData;
   }
}
