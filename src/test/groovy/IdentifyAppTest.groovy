/*
 * Starts the app once for the class on a free port with a changed organisation name. Each test
 * then fetches a page over HTTP and checks the rendered HTML for config values, script and
 * stylesheet links, spinner images and which radius option is selected.
 */
import org.eclipse.jetty.server.Server
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test

class IdentifyAppTest {
	static ConfigObject settings = IdentifyApp.loadConfig()
	static Server server
	static String base

	@BeforeClass
	static void startApp() {
		// These changes go into the shared settings before start, so the rendered title and the
		// port come from them.
		settings.server.port = 0
		settings.skin.orgNameLong = 'Test Atlas'
		server = IdentifyApp.start(settings)
		// With port 0 the real port is known only after start, from the first connector.
		base = "http://localhost:${server.connectors[0].localPort}"
	}

	@AfterClass
	static void stopApp() {
		server.stop()
	}

	static String get(String path) {
		new URL(base + path).getText('UTF-8')
	}

	@Test
	void identifyPageHoldsSettingsModulesSpinnersAndChosenRadius() {
		String page = get('/identify?defaultRadius=10')
		assert page.contains("<meta name=\"layout\" content=\"${settings.skin.layout}\"/>")
		assert page.contains('<title>Identify | Test Atlas</title>')
		['jquery', 'jqueryUIEffects', 'pigeonhole', 'leaflet', 'inview', 'purl'].each { assert page.contains("src=\"/js/${it}.js\"") }
		assert page.contains('<link rel="stylesheet" href="/css/fontawesome.css"/>')
		// The page must hold exactly four spinner images.
		assert page.findAll('<img src="/images/spinner.gif"').size() == 4
		assert page.contains('<option value="10" selected="selected" >')
		assert page.contains('name="toggleNoImages" checked="checked"')
		assert page.contains("biocacheBaseUrl: \"${settings.biocache.baseUrl}\"")
		assert page.contains("bieBaseUrl: \"${settings.bie.baseUrl}\"")
		assert page.contains("appRoot: \"${base}/\"")
	}

	@Test
	void widgetWithoutRadiusSelectsFive() {
		String widget = get('/identify/widget')
		assert widget.contains('<option value="5" selected="selected" >')
		assert widget.contains("biocacheBaseUrl: \"${settings.biocache.baseUrl}\"")
	}

	@Test
	void radiusOfZeroFallsBackToFive() {
		// Zero must select the same option as an absent radius.
		assert get('/identify?defaultRadius=0').contains('<option value="5" selected="selected" >')
	}
}
