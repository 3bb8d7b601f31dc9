/*
 * Stand-in for the resources plugin's r: tag library, which no registry serves: only the require, img
 * and script tags the views call. Modules become plain script or stylesheet links under the app's /js
 * and /css paths, and script bodies are written where they stand, with no bundling or deferral.
 */
import grails.gsp.TagLib

@TagLib
class ResourceTagLib {
	static namespace = 'r'
	static final Set CSS_MODULES = ['fontawesome'] as Set

	Closure require = { attrs ->
		Set written = request.getAttribute('r.modules') ?: new HashSet()
		request.setAttribute('r.modules', written)
		attrs.modules.toString().split(',')*.trim().findAll { written.add(it) }.each { String module ->
			if (module in CSS_MODULES) {
				out << "<link rel=\"stylesheet\" href=\"${g.createLink(uri: "/css/${module}.css")}\"/>\n"
			} else {
				out << "<script type=\"text/javascript\" src=\"${g.createLink(uri: "/js/${module}.js")}\"></script>\n"
			}
		}
	}

	Closure img = { attrs ->
		out << "<img src=\"${g.createLink(uri: attrs.remove('uri'))}\""
		attrs.each { name, value -> out << " ${name}=\"${value}\"" }
		out << '/>'
	}

	Closure script = { attrs, body ->
		out << '<script type="text/javascript">' << body() << '</script>'
	}
}
