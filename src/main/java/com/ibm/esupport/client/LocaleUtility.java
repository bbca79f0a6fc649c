package com.ibm.esupport.client;

import java.util.Locale;

public class LocaleUtility
{
   /**
    * The folder (under search/nl) of the welcome page in the locale's language: the language code
    * where a welcome page class exists for it, else "en".
    */
   public static String getLanguageFolder(Locale locale)
   {
      String language = locale.getLanguage();
      try
      {
         Class.forName("jsp.translate.search.nl." + language + ".welcome$jsp");
         return language;
      }
      catch (ClassNotFoundException e)
      {
         return "en";
      }
   }
}
