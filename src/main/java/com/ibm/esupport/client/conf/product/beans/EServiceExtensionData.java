package com.ibm.esupport.client.conf.product.beans;

import org.w3c.dom.Element;

/**
 * The e-service support of a product: its optional ftp and collector children.
 */
public class EServiceExtensionData
{
   private final FtpConfig ftpConfig;
   private final CollectorConfig collectorConfig;

   EServiceExtensionData(Element eservice)
   {
      Element ftp = ProductDescriptor.child(eservice, "ftp");
      ftpConfig = ftp == null ? null : new FtpConfig(ftp);
      Element collector = ProductDescriptor.child(eservice, "collector");
      collectorConfig = collector == null ? null : new CollectorConfig(collector);
   }

   /**
    * Null for a product whose files cannot be sent to support by FTP.
    */
   public FtpConfig getFtpConfig()
   {
      return ftpConfig;
   }

   public CollectorConfig getCollectorConfig()
   {
      return collectorConfig;
   }
}
