<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.01 Transitional//EN">
<HTML>
<HEAD>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
<link href="../common/theme/Master.css" rel="stylesheet" type="text/css" />
<TITLE><bean:message bundle="searchResources" key="search.title"/></TITLE>
</HEAD>
<BODY>
<html:errors bundle="searchResources"/>
<form method="GET" action="submit.do" target="search_panel" accept-charset="UTF-8">
  <label><bean:message bundle="searchResources" key="search.queryLabel"/>
    <input type="text" name="query" size="40"></label>
  <input type="submit" value="<bean:message bundle="searchResources" key="search.submit"/>">
</form>
</BODY>
</HTML>
