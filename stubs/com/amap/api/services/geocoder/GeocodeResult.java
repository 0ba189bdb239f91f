/* Stand-in for AMap's geocoding service (see GeocodeSearch): a geocoding answer (the app asks none). */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
