package com.ibm.esupport.client.search.ui_web;

import java.text.NumberFormat;

public class Utilities
{
   /**
    * The count with the default locale's digit grouping, such as "1,234".
    */
   public static String formatHitCount(long count)
   {
      return NumberFormat.getIntegerInstance().format(count);
   }

   /**
    * The text made a valid JavaScript identifier: each character that can't stand in one becomes
    * '_', and a leading digit gets '_' before it.
    */
   public static String stripAndReplace(String text)
   {
      StringBuilder identifier = new StringBuilder(text.length() + 1);
      if (text.length() > 0 && Character.isDigit(text.charAt(0)))
         identifier.append('_');
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         identifier.append(Character.isLetterOrDigit(c) || c == '$' ? c : '_');
      }
      return identifier.toString();
   }
}
