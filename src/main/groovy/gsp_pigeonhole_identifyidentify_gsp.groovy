/*
 * Renders the identify page by writing numbered static HTML fragments in order, interleaved with
 * tag calls. Each createTagBody closure is registered under a number, and the later invokeTag
 * passes that number as its body, with -1 meaning no body. The head section sets the layout and
 * title from configuration and loads script modules. It also emits an inline script holding
 * service base URLs and links. The body holds a radius selector, a no-images toggle and several
 * spinners.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_pigeonhole_identifyidentify_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/identify/identify.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
invokeTag('captureMeta','sitemesh',6,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.skin.layout)],-1)
printHtmlPart(1)
// Body 3 prints the long organisation name, and body 2 wraps it so the title is captured and then
// wrapped as the page title.
createTagBody(2, {->
createTagBody(3, {->
printHtmlPart(2)
expressionOut.print(grailsApplication.config.skin.orgNameLong)
})
invokeTag('captureTitle','sitemesh',8,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',8,[:],2)
printHtmlPart(1)
invokeTag('require','r',11,['modules':("jquery, jqueryUIEffects, pigeonhole, leaflet, inview, purl, fontawesome")],-1)
printHtmlPart(3)
createTagBody(2, {->
printHtmlPart(4)
// These values are printed with no encoding because EXPRESSION_CODEC is "none".
expressionOut.print(grailsApplication.config.biocache.baseUrl)
printHtmlPart(5)
expressionOut.print(g.createLink(uri:'/js/leaflet-0.7.3/images'))
printHtmlPart(6)
expressionOut.print(g.createLink(uri: '/', absolute:true))
printHtmlPart(7)
expressionOut.print(grailsApplication.config.bie.baseUrl)
printHtmlPart(8)
expressionOut.print(createLink(uri: '/images/noImage.jpg'))
printHtmlPart(9)
})
invokeTag('script','r',587,['disposition':("head")],2)
printHtmlPart(10)
})
invokeTag('captureHead','sitemesh',588,[:],1)
printHtmlPart(11)
createTagBody(1, {->
printHtmlPart(12)
invokeTag('img','r',604,['uri':("/images/spinner.gif"),'class':("spinner0"),'style':("display: none; height: 30px;")],-1)
printHtmlPart(13)
// Groovy truth sends a null, zero or empty defaultRadius to 5, so a value of 0 still preselects 5.
invokeTag('select','g',620,['name':("radius"),'id':("radius"),'class':(""),'from':([1,2,5,10,20]),'value':(defaultRadius ?: 5)],-1)
printHtmlPart(14)
invokeTag('img','r',641,['uri':("/images/spinner.gif"),'class':("spinner1 hide")],-1)
printHtmlPart(15)
// The box starts checked because its value is true.
invokeTag('checkBox','g',650,['name':("toggleNoImages"),'id':("toggleNoImages"),'class':(""),'value':(true)],-1)
printHtmlPart(16)
invokeTag('img','r',653,['uri':("/images/spinner.gif"),'class':("spinner2 hide")],-1)
printHtmlPart(17)
invokeTag('img','r',667,['uri':("/images/spinner.gif"),'id':("spinner3"),'class':("spinner ")],-1)
printHtmlPart(18)
})
invokeTag('captureBody','sitemesh',682,['class':("nav-species")],1)
printHtmlPart(19)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	// Each page instance shares the one static tag map.
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
public static final long LAST_MODIFIED = 1473226951000L
public static final String EXPRESSION_CODEC = "none"
public static final String STATIC_CODEC = "none"
public static final String OUT_CODEC = "none"
public static final String TAGLIB_CODEC = "none"
}
