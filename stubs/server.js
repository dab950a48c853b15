/*
 * Stand-ins for the web services GeoNamesTagger calls, not part of the program. They listen on
 * 127.0.0.1 (port 80, or the first argument); stubs/hosts points the service host names here.
 *
 * - Address service (the PlaceFinder API as commons.geocoding.ypf calls it, GET /geocode):
 *   does the real work on the gazetteer of the country-state-city package. A reverse lookup
 *   (gflags with R, location "lat,lng") answers the asked position with the names of the
 *   nearest city; a forward lookup answers the best matching city, state or country.
 * - Elevation (GET /maps/api/elevation/xml): no served package holds elevation data, so this is
 *   a plain stand-in that answers every location on the globe with the constant ELEVATION, and
 *   refuses one off it (status INVALID_REQUEST, no result).
 * - Update check (GET /gnt/version/version.php, the mirror's /releases/gnt/version/version.php):
 *   the vendor's server; a plain stand-in answering the version written in latest-version.txt.
 * - Map tiles (GET /{z}/{x}/{y}.png): a tile renderer is not rebuilt; every tile is the blank
 *   256x256 tile.png.
 */
'use strict';

const fs = require('fs');
const http = require('http');
const path = require('path');
const { Country, State, City } = require('country-state-city');

const PORT = Number(process.argv[2] || 80);
const ELEVATION = 123.4;

const countries = Country.getAllCountries();
const states = State.getAllStates();
const cities = City.getAllCities();
const countryByCode = new Map(countries.map((c) => [c.isoCode, c]));
const stateByKey = new Map(states.map((s) => [s.countryCode + '/' + s.isoCode, s]));

/** Lower case, umlauts spelled out as the program does, other accents dropped. */
function normalize(text) {
  return text.toLowerCase()
    .replace(/\u00e4/g, 'ae').replace(/\u00f6/g, 'oe').replace(/\u00fc/g, 'ue').replace(/\u00df/g, 'ss')
    .normalize('NFD').replace(/[\u0300-\u036f]/g, '')
    .replace(/[^a-z0-9]+/g, ' ').trim();
}

const cityNames = cities.map((c) => normalize(c.name));

function distance(lat1, lon1, lat2, lon2) {
  const rad = Math.PI / 180;
  const a = Math.sin((lat2 - lat1) * rad / 2) ** 2
    + Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin((lon2 - lon1) * rad / 2) ** 2;
  return 2 * 6371000 * Math.asin(Math.sqrt(a));
}

/** The names of a place: its city (if any), state and country. */
function describe(countryCode, stateCode, cityName) {
  const country = countryByCode.get(countryCode);
  const state = stateByKey.get(countryCode + '/' + stateCode);
  return {
    city: cityName || '',
    state: state ? state.name : '',
    statecode: state ? state.isoCode : '',
    country: country ? country.name : '',
    countrycode: countryCode || '',
  };
}

function reverse(lat, lon) {
  let best = -1;
  let bestDistance = Infinity;
  for (let i = 0; i < cities.length; i++) {
    const d = distance(lat, lon, Number(cities[i].latitude), Number(cities[i].longitude));
    if (d < bestDistance) {
      bestDistance = d;
      best = i;
    }
  }
  if (best < 0) {
    return null;
  }
  const city = cities[best];
  return Object.assign({ quality: 99, latitude: lat, longitude: lon, radius: 500 },
    describe(city.countryCode, city.stateCode, city.name));
}

/** True when the words of the name stand in the query as whole words. */
function containsWords(query, name) {
  return name.length > 0 && (' ' + query + ' ').includes(' ' + name + ' ');
}

function forward(text) {
  const query = normalize(text.replace(/\+/g, ' ').replace(/\s0$/, ''));
  if (!query) {
    return null;
  }
  // a city named in the query; the longest name wins, then one whose state or country is named too
  let best = -1;
  let bestScore = 0;
  for (let i = 0; i < cities.length; i++) {
    if (!containsWords(query, cityNames[i])) {
      continue;
    }
    const place = describe(cities[i].countryCode, cities[i].stateCode, '');
    let score = cityNames[i].length * 10 + (cityNames[i] === query ? 5 : 0);
    if (containsWords(query, normalize(place.country)) || containsWords(query, place.countrycode.toLowerCase())) {
      score += 3;
    }
    if (containsWords(query, normalize(place.state))) {
      score += 2;
    }
    if (score > bestScore) {
      bestScore = score;
      best = i;
    }
  }
  if (best >= 0) {
    const city = cities[best];
    return Object.assign({ quality: 87, latitude: Number(city.latitude), longitude: Number(city.longitude), radius: 5000 },
      describe(city.countryCode, city.stateCode, city.name));
  }
  const state = states.find((s) => containsWords(query, normalize(s.name)));
  if (state && state.latitude) {
    return Object.assign({ quality: 60, latitude: Number(state.latitude), longitude: Number(state.longitude), radius: 100000 },
      describe(state.countryCode, state.isoCode, ''));
  }
  const country = countries.find((c) => containsWords(query, normalize(c.name)));
  if (country) {
    return Object.assign({ quality: 40, latitude: Number(country.latitude), longitude: Number(country.longitude), radius: 500000 },
      describe(country.isoCode, '', ''));
  }
  return null;
}

function escapeXml(value) {
  return String(value).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
}

function element(name, value) {
  return '<' + name + '>' + escapeXml(value) + '</' + name + '>';
}

/** The other children the parser reads; the gazetteer has nothing for them. */
const EMPTY_CHILDREN = ['offsetlat', 'offsetlon', 'name', 'line1', 'line2', 'line3', 'line4', 'house', 'street',
  'xstreet', 'unittype', 'unit', 'postal', 'neighborhood', 'county'];

function placeFinderAnswer(place, locale) {
  let xml = '<?xml version="1.0" encoding="UTF-8"?><ResultSet version="1.0">'
    + element('Error', 0) + element('ErrorMessage', 'No error') + element('Locale', locale || 'us_US');
  if (!place) {
    return xml + element('Quality', 0) + element('Found', 0) + '</ResultSet>';
  }
  xml += element('Quality', place.quality) + element('Found', 1) + '<Result>';
  for (const key of ['quality', 'latitude', 'longitude', 'radius', 'city', 'state', 'statecode', 'country', 'countrycode']) {
    xml += element(key, place[key]);
  }
  for (const key of EMPTY_CHILDREN) {
    xml += element(key, '');
  }
  return xml + '</Result></ResultSet>';
}

function geocode(params) {
  const location = params.get('location') || '';
  if ((params.get('gflags') || '').includes('R')) {
    const [lat, lon] = location.split(',').map(Number);
    return placeFinderAnswer(Number.isFinite(lat) && Number.isFinite(lon) ? reverse(lat, lon) : null, params.get('locale'));
  }
  return placeFinderAnswer(forward(location), params.get('locale'));
}

function elevation(params) {
  const [lat, lng] = (params.get('locations') || '').split(',').map(Number);
  if (!(Math.abs(lat) <= 90 && Math.abs(lng) <= 180)) {
    return '<?xml version="1.0" encoding="UTF-8"?><ElevationResponse>' + element('status', 'INVALID_REQUEST') + '</ElevationResponse>';
  }
  return '<?xml version="1.0" encoding="UTF-8"?><ElevationResponse>' + element('status', 'OK')
    + '<result><location>' + element('lat', lat) + element('lng', lng) + '</location>'
    + element('elevation', ELEVATION) + element('resolution', 150) + '</result></ElevationResponse>';
}

function update() {
  const latest = fs.readFileSync(path.join(__dirname, 'latest-version.txt'), 'utf8').trim();
  return '<?xml version="1.0" encoding="UTF-8"?><response><gntversionresponse>' + element('latest', latest)
    + '<test/>' + element('notes', 'GeoNamesTagger ' + latest + ' is available.') + '</gntversionresponse></response>';
}

const tile = fs.readFileSync(path.join(__dirname, 'tile.png'));

const server = http.createServer((req, res) => {
  // the program sends spaces as "+", so "+" is kept as it is
  const url = new URL(req.url.replace(/\+/g, '%2B'), 'http://localhost');
  let body = null;
  let type = 'text/xml; charset=UTF-8';
  if (url.pathname === '/geocode') {
    body = geocode(url.searchParams);
  } else if (url.pathname === '/maps/api/elevation/xml') {
    body = elevation(url.searchParams);
  } else if (url.pathname === '/gnt/version/version.php' || url.pathname === '/releases/gnt/version/version.php') {
    body = update();
  } else if (/^\/\d+\/\d+\/\d+\.png$/.test(url.pathname)) {
    body = tile;
    type = 'image/png';
  }
  if (body === null) {
    res.writeHead(404);
    res.end();
    return;
  }
  res.writeHead(200, { 'Content-Type': type });
  res.end(body);
});

server.listen(PORT, '127.0.0.1', () => {
  console.log('stand-in services listening on 127.0.0.1:' + PORT);
});
