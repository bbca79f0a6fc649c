<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01 Transitional//EN">
<HTML>
<HEAD>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<LINK href="theme/Master.css" rel="stylesheet" type="text/css">
<TITLE><bean:message bundle="serviceResources" key="service.menu.introductionLabel"/></TITLE>
</HEAD>
<BODY class="simpleText">
<H2><bean:message bundle="serviceResources" key="service.menu.introductionLabel"/></H2>
<P><bean:message bundle="serviceResources" key="service.intro.text"/></P>
<DL>
  <DT><bean:message bundle="serviceResources" key="servicemenu.collector"/></DT>
  <DD><bean:message bundle="serviceResources" key="service.intro.collector"/></DD>
  <DT><bean:message bundle="serviceResources" key="servicemenu.esr"/></DT>
  <DD><bean:message bundle="serviceResources" key="service.intro.esr"/></DD>
  <DT><bean:message bundle="serviceResources" key="servicemenu.ftp"/></DT>
  <DD><bean:message bundle="serviceResources" key="service.intro.ftp"/></DD>
</DL>
</BODY>
</HTML>
