package com.belvatra.md.network.retrofit

object BaseUrlProvider {
    var baseUrl: String = "https://api.charging-service.example/"
}
