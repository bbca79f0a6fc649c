/*
 * Stand-in for the original servlet container's JSP page base class, which cannot be had. It
 * hands every page on to Jasper's HttpJspBase (Jetty's JSP support) and adds nothing.
 */
package com.ibm.osg.webapp.jsp;

import org.apache.jasper.runtime.HttpJspBase;

public abstract class BaseHttpJspPage extends HttpJspBase {
}
