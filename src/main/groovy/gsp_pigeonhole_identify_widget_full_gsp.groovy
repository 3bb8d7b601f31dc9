/*
 * Renders a partial view by printing stored HTML chunks, chosen by index, between tag calls that
 * emit spinner images, a radius dropdown and an image-filter checkbox. A script body then mixes
 * further HTML chunks with the biocache base URL, the Leaflet image path, the absolute application
 * root and a placeholder image link, so the client script can reach those addresses.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_pigeonhole_identify_widget_full_gsp extends GroovyPage {
	public static final Map JSP_TAGS = new HashMap()
	public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
	public static final long LAST_MODIFIED = 1473226951000L
	public static final String EXPRESSION_CODEC = "none" 
	public static final String STATIC_CODEC = "none"
	public static final String OUT_CODEC = "none"
	public static final String TAGLIB_CODEC = "none"

	public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/identify/_widget_full.gsp" }
	public Object run() {
		Writer out = getOut()
		Writer expressionOut = getExpressionOut()
		registerSitemeshPreprocessMode()
		printHtmlPart(0)
		invokeTag("img","r",11,['uri':("/images/spinner.gif"),'class':("spinner0 hide"),'style':("height: 30px;")],-1)
		printHtmlPart(1)
		// Groovy truth picks the fallback, so a null or zero defaultRadius selects 5. For example,
		// 0 gives 5, while 10 stays 10.
		invokeTag("select","g",22,['name':("radius"),'id':("radius"),'class':("select-mini"),'from':([1,2,5,10,20]),'value':(defaultRadius?:5)],-1)
		printHtmlPart(2)
		invokeTag("img","r",34,['uri':("/images/spinner.gif"),'class':("spinner1 hide")],-1)
		printHtmlPart(3)
		invokeTag("checkBox","g",42,['name':("toggleNoImages"),'id':("toggleNoImages"),'class':(""),'value':(true)],-1)
		printHtmlPart(4)
		invokeTag("img","r",46,['uri':("/images/spinner.gif"),'class':("spinner2 hide")],-1)
		printHtmlPart(5)
		invokeTag("img","r",52,['uri':("/images/spinner.gif"),'id':("spinner3"),'class':("spinner ")],-1)
		printHtmlPart(6)
		// The number 1 identifies this body, and the final argument of the script tag call below
		// refers to it.
		createTagBody(1, {->
			printHtmlPart(7)
			expressionOut.print(grailsApplication.config.biocache.baseUrl)
			printHtmlPart(8)
			expressionOut.print(g.createLink(uri:"/js/leaflet-0.7.3/images"))
			printHtmlPart(9)
			expressionOut.print(g.createLink(uri: '/', absolute: true))
			printHtmlPart(10)
			expressionOut.print(createLink(uri: '/images/noImage.jpg'))
			printHtmlPart(11)
		})
		// The head disposition asks the script tag to place the rendered body for the page head
		// rather than at this point.
		invokeTag("script","r",242,['disposition':("head")],1)
	}
	protected void init() {
		this.jspTags = JSP_TAGS
	}
}
