<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01 Transitional//EN">
<HTML>
<HEAD>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<link href="../common/theme/Master.css" rel="stylesheet" type="text/css" />
<TITLE><bean:message bundle="searchResources" key="results.title"/></TITLE>
</HEAD>
<BODY>
<logic:notPresent name="resultView" scope="request">
  <P><bean:message bundle="searchResources" key="results.none"/></P>
</logic:notPresent>
<logic:present name="resultView" scope="request">
<DL>
<logic:iterate id="document" name="resultView" property="documents" scope="request">
  <DT><A href="<bean:write name="document" property="url"/>" target="_blank"><bean:write name="document" property="title"/></A></DT>
  <DD><bean:write name="document" property="summary"/></DD>
</logic:iterate>
</DL>
</logic:present>
</BODY>
</HTML>
