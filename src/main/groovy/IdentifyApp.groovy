/* Serves the identify views through the Grails GSP engine, with identify.groovy as the config. */
import javax.servlet.http.HttpServlet
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse
import org.codehaus.groovy.grails.commons.StandaloneGrailsApplication
import org.codehaus.groovy.grails.plugins.codecs.StandaloneCodecLookup
import org.codehaus.groovy.grails.plugins.web.ServletsGrailsPluginSupport
import org.codehaus.groovy.grails.plugins.web.taglib.ApplicationTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.FormTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.SitemeshTagLib
import org.codehaus.groovy.grails.web.mapping.DefaultLinkGenerator
import org.codehaus.groovy.grails.web.pages.GroovyPagesTemplateEngine
import org.codehaus.groovy.grails.web.pages.StandaloneTagLibraryLookup
import org.codehaus.groovy.grails.web.pages.discovery.CachingGrailsConventionGroovyPageLocator
import org.codehaus.groovy.grails.web.servlet.GrailsApplicationAttributes
import org.codehaus.groovy.grails.web.servlet.mvc.GrailsWebRequest
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.servlet.ServletContextHandler
import org.eclipse.jetty.servlet.ServletHolder
import org.springframework.beans.factory.config.PropertiesFactoryBean
import org.springframework.beans.factory.groovy.GroovyBeanDefinitionReader
import org.springframework.web.context.WebApplicationContext
import org.springframework.web.context.request.RequestContextHolder
import org.springframework.web.context.support.GenericWebApplicationContext

class IdentifyApp {
	/**
	 * Maps the servlet path info after /identify to a view; the empty key serves /identify itself,
	 * where pathInfo is null and the request handler turns it into ''.
	 */
	static final Map VIEWS = ['': '/identify/identify.gsp', '/widget': '/identify/_widget_full.gsp']

	static ConfigObject loadConfig() {
		// ConfigSlurper turns the identify.groovy script on the classpath root into a nested
		// ConfigObject, so values such as server.port read as settings.server.port.
		new ConfigSlurper().parse(IdentifyApp.getResource('/identify.groovy'))
	}

	static Server start(ConfigObject settings) {
		// enhanceServletApi adds methods to servlet API classes through metaclasses, so global
		// ExpandoMetaClass support is switched on before it runs.
		ExpandoMetaClass.enableGlobally()
		ServletsGrailsPluginSupport.enhanceServletApi(settings)
		def context = new GenericWebApplicationContext()
		// The three autowired tag libraries get their collaborators by type from these beans; the
		// template engine finds views through the page locator, which also reads the precompiled
		// view map.
		new GroovyBeanDefinitionReader(context).beans {
			grailsApplication(StandaloneGrailsApplication) { config = settings }
			codecLookup(StandaloneCodecLookup)
			grailsLinkGenerator(DefaultLinkGenerator, null)
			applicationTagLib(ApplicationTagLib) { it.autowire = 'byType' }
			formTagLib(FormTagLib) { it.autowire = 'byType' }
			sitemeshTagLib(SitemeshTagLib) { it.autowire = 'byType' }
			resourceTagLib(ResourceTagLib)
			gspTagLibraryLookup(StandaloneTagLibraryLookup) {
				grailsApplication = ref('grailsApplication')
				tagLibInstances = [ref('applicationTagLib'), ref('formTagLib'), ref('sitemeshTagLib'), ref('resourceTagLib')]
			}
			groovyPageLocator(CachingGrailsConventionGroovyPageLocator) {
				precompiledGspMap = { PropertiesFactoryBean bean -> location = 'classpath:gsp/views.properties' }
			}
			groovyPagesTemplateEngine(GroovyPagesTemplateEngine) {
				groovyPageLocator = ref('groovyPageLocator')
				tagLibraryLookup = ref('gspTagLibraryLookup')
			}
		}
		// refresh creates the beans; the servlet below looks up the template engine from this
		// context on each request.
		context.refresh()

		def handler = new ServletContextHandler()
		// The same context is stored under both the Grails and Spring attribute names, so lookups
		// by either name find it.
		handler.setAttribute(GrailsApplicationAttributes.APPLICATION_CONTEXT, context)
		handler.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context)
		handler.addServlet(new ServletHolder(new HttpServlet() {
			protected void doGet(HttpServletRequest request, HttpServletResponse response) {
				def webRequest = new GrailsWebRequest(request, response, request.servletContext)
				// Binding the request to the thread lets tag libraries reach request, params and
				// out; the finally block clears it so a reused Jetty thread keeps no old request.
				RequestContextHolder.requestAttributes = webRequest
				try {
					// For example, /identify/widget gives pathInfo '/widget' and so
					// _widget_full.gsp.
					def template = context.getBean(GroovyPagesTemplateEngine).createTemplateForUri(VIEWS[request.pathInfo ?: ''])
					response.contentType = 'text/html;charset=UTF-8'
					// params.int yields null when defaultRadius is absent or not a number, and
					// that null is passed to the view.
					template.make([defaultRadius: webRequest.params.int('defaultRadius')]).writeTo(response.writer)
				} finally {
					RequestContextHolder.resetRequestAttributes()
				}
			}
		}), '/identify/*')
		// A port of 0 lets Jetty pick any free port, as the test does.
		Server server = new Server(settings.server.port as int)
		server.handler = handler
		server.start()
		server
	}

	static void main(String[] args) {
		// join blocks the main thread until the server stops.
		start(loadConfig()).join()
	}
}
