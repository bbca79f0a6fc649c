package com.ibm.esupport.client.conf.product.beans;

import org.w3c.dom.Element;

/**
 * The FTP upload support of a product: the ftp element's uploadConfigs attribute counts the
 * geographies (north America, EMEA, Asia Pacific, in that order) it may send files to.
 */
public class FtpConfig
{
   private final int ftpUploadConfigCount;

   FtpConfig(Element ftp)
   {
      ftpUploadConfigCount = Integer.parseInt(ftp.getAttribute("uploadConfigs"));
   }

   public int getFtpUploadConfigCount()
   {
      return ftpUploadConfigCount;
   }
}
