// Settings read by IdentifyApp.loadConfig: Jetty port, layout, organisation name, service base
// URLs.
server.port = 8080
skin.layout = 'main'
skin.orgNameLong = 'Local Species Atlas'
biocache.baseUrl = 'http://localhost:8081/biocache-service'
bie.baseUrl = 'http://localhost:8082/bie-index'
