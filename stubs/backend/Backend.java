/*
 * Stand-in for the app's own backend API (the server itself can't be had here): the endpoints of EsimApiService and
 * ApiService that the app calls, under /api/, with the JSON shapes of the app's DTOs (only the fields it reads)
 * wrapped in ResponseV5 {status, message, data}; errors carry ErrorResponse {code, message, reason}, whose code is the
 * HTTP status unless the app has its own code for the error (ApiErrorCode). Answers come
 * from the state kept here (users and their tokens and attribution, eSIM profiles, owned numbers and their calls, chats,
 * blocked numbers, notifications (an SMS received from another user here), payments, PayPal vault tokens that hold no account or
 * card, e-mail codes issued for an account and password-reset requests (no mail leaves here), verification requests of
 * numbers held for verification and the end users, addresses and documents sent for them) and from catalog.json
 * (countries, regions and plans, worldwide plans with a number, the onboarding quiz's region codes, second-phone
 * countries and numbers on offer, user tiers, coin products, payment methods, what verifying a number's user takes by
 * country, discount codes). Verification requests are never reviewed (a submitted one stays in process). Payments are
 * never completed (they stay unpaid; a plan payment that a test marks paid is handed over as its eSIM profile), and
 * sign-in through outside providers (Firebase, Telegram, Binance) is refused. The support chat's page is served at its
 * own address (a plain page: what is sent on it is kept, and nobody answers). Served by LocalBackend.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.velrato.core_network.data.entity.ApiErrorCode;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend implements HttpHandler {

    private final Gson gson = new Gson();
    private final JsonObject catalog;
    private final String currency;
    /** Users by their X-system-auth-token. */
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, Payment> payments = new ConcurrentHashMap<>();
    /** Numbers on offer, by number; a bought number leaves the offer. */
    private final Map<String, JsonArray> offered = new ConcurrentHashMap<>();
    final AtomicInteger logsReceived = new AtomicInteger();
    /** E-mail verification codes issued and not yet confirmed, by the X-firebase token of the account they were sent for. */
    final Map<String, String> emailCodes = new ConcurrentHashMap<>();
    /** Discounted plan prices (by payment code) loaded without a session, by the install id (X-identifier) that loaded them. */
    private final Map<String, Map<String, Double>> installDiscounts = new ConcurrentHashMap<>();
    /** The addresses of the password-reset requests received, in order. */
    final List<String> passwordResets = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1);
    private final List<Route> routes = new ArrayList<>();
    /** The key this server signs the card payment screen's parameters with (no payment provider checks it here). */
    private final byte[] signingKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    /** The support chat's identity tokens (subject tokens) handed to users, with the user each names. */
    private final Map<String, User> supportSubjects = new ConcurrentHashMap<>();
    /** The host of the support chat page (the app's web chat), whose paths are served outside /api/. */
    static final String CHAT_HOST = java.net.URI.create(supportchat2.WidgetConfig.URL).getHost();

    static final class User {
        final int id;
        final String token;
        final String identifier;
        String contactEmail;
        String fcmToken;
        double balance;
        /** In the app's coins (see {@link Backend#coins}). */
        double coins;
        boolean globalMute;
        final List<Map<String, Object>> profiles = new ArrayList<>();
        final List<Map<String, Object>> phones = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> blacklist = new ArrayList<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        /** Verification requests of numbers bought with verification (held until approved), with what the app lists of them. */
        final List<Map<String, Object>> verifications = new ArrayList<>();
        /** What the user sent for verification, by sid: end users, addresses and supporting documents. */
        final Map<String, Map<String, Object>> kyc = new HashMap<>();
        /** The discounted prices of plans (by payment code) that a discount code loaded for this user: their purchases are charged these. */
        final Map<String, Double> discounts = new HashMap<>();
        /** PayPal vault setup tokens of this user not yet turned into a payment token. */
        final List<String> paypalSetupTokens = new ArrayList<>();
        /** The PayPal payment token vaulted from a setup token (an id only: no PayPal account or card stands behind it), or null. */
        String paypalPaymentToken;
        /**
         * Calls of the user's numbers {sid, from, to, startTime, status, friendPhone, direction}: none, as no call
         * connects through this stand-in.
         */
        final List<Map<String, Object>> calls = new ArrayList<>();
        /** Where the user came from, as the app last sent it (utm, attributionData, rawUrlParameters). */
        JsonObject attribution;
        /** What the user sent on the support chat page {threadId, text, sentAt}: kept, and answered by nobody here. */
        final List<Map<String, Object>> supportMessages = new ArrayList<>();

        User(int id, String token, String identifier) {
            this.id = id;
            this.token = token;
            this.identifier = identifier;
        }
    }

    static final class Payment {
        final String id;
        final int userId;
        final String what;
        final double amount;
        /** Set by nothing here: no payment provider answers this stand-in (only a test may mark a payment paid). */
        boolean paid;
        /** The eSIM profile of a paid plan payment has been handed to its user. */
        boolean delivered;
        /** A paid balance top-up has been added to its user's balance. */
        boolean credited;
        /** Who takes the payment: "ecommpay" unless a PayPal, Thedex or Binance route made it ("paypal", "thedex", "binance"); a subscription is typed by it. */
        String provider = "ecommpay";
        /** That profile. */
        Map<String, Object> profile;

        Payment(String id, int userId, String what, double amount) {
            this.id = id;
            this.userId = userId;
            this.what = what;
            this.amount = amount;
        }
    }

    /** An error reply: HTTP status and message. */
    static final class Fail extends RuntimeException {
        final int code;

        /** What a refusal carries for the app to read (the call price of a 402 on a call token), or null. */
        Object data;

        /** The app's own error code (ApiErrorCode) that the reply's code carries instead of the HTTP status, or null. */
        Integer appCode;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An HTML page (the pay page) instead of JSON. */
    record Page(String html) {
    }

    /** One request: its path groups, query, JSON body, headers, and the user when the route needs one. */
    final class Call {
        final Matcher path;
        final Map<String, String> query;
        final JsonObject body;
        final Headers headers;
        User user;

        Call(Matcher path, Map<String, String> query, JsonObject body, Headers headers) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        String arg(int group) {
            return URLDecoder.decode(path.group(group).replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        JsonObject body() {
            if (body == null) throw new Fail(422, "The request body is required.");
            return body;
        }

        String str(String name) {
            JsonElement e = body().get(name);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().isBlank())
                throw new Fail(422, "The " + name + " field is required.");
            return e.getAsString();
        }

        /** A string field that may be absent or null (then null). */
        String optStr(String name) {
            JsonElement e = body().get(name);
            if (e == null || e.isJsonNull()) return null;
            if (!e.isJsonPrimitive() || e.getAsString().isBlank()) throw new Fail(422, "The " + name + " field must be a string.");
            return e.getAsString();
        }

        double num(String name) {
            JsonElement e = body().get(name);
            if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber())
                throw new Fail(422, "The " + name + " field must be a number.");
            return e.getAsDouble();
        }

        JsonArray list(String name) {
            JsonElement e = body().get(name);
            if (e == null || !e.isJsonArray() || e.getAsJsonArray().isEmpty())
                throw new Fail(422, "The " + name + " field must be a non-empty list.");
            return e.getAsJsonArray();
        }

        int intQuery(String name, int fallback) {
            String v = query.get(name);
            if (v == null) return fallback;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(422, "The " + name + " parameter must be a number.");
            }
        }

        String requiredQuery(String name) {
            String v = query.get(name);
            if (v == null || v.isBlank()) throw new Fail(422, "The " + name + " parameter is required.");
            return v;
        }
    }

    interface Handler {
        Object on(Call c);
    }

    record Route(String method, Pattern pattern, boolean needsUser, Handler handler) {
    }

    public Backend(File catalogFile) throws IOException {
        try (Reader r = Files.newBufferedReader(catalogFile.toPath())) {
            catalog = JsonParser.parseReader(r).getAsJsonObject();
        }
        currency = catalog.get("currency").getAsString();
        for (JsonElement c : catalog.getAsJsonArray("phoneCountries"))
            for (JsonElement n : c.getAsJsonObject().getAsJsonArray("numbers")) offered.put(n.getAsJsonArray().get(0).getAsString(), n.getAsJsonArray());
        routes();
    }

    // ---- routes ----

    private void route(String method, String path, boolean needsUser, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), needsUser, h));
    }

    private void routes() {
        // Start, user, tokens
        route("GET", "v7/check-server-status", false, c -> {
            c.requiredQuery("locale_code");
            return obj("status", 1);
        });
        route("POST", "v6/auth/temp-user", false, c -> {
            User u = new User(ids.getAndIncrement(), UUID.randomUUID().toString(),
                    Objects.requireNonNullElse(c.headers.getFirst("X-identifier"), UUID.randomUUID().toString()));
            Map<String, Double> loaded = installDiscounts.remove(u.identifier);
            if (loaded != null) u.discounts.putAll(loaded);
            users.put(u.token, u);
            return obj("systemAuthToken", u.token);
        });
        route("GET", "v7/user", true, c -> obj("initials", initials(c.user), "user", userJson(c.user), "referralSystem",
                obj("referralBonuses", 0, "referrerBonuses", 0, "referralsCount", 0, "esimBonusPrice", catalog.get("esimBonusPrice").getAsInt())));
        route("GET", "v6/country-code", false, c -> obj("countryCode", catalog.get("defaultCountry").getAsString()));
        route("GET", "v6/dynamic-discounts", false, c -> catalog.getAsJsonArray("tiers"));
        route("POST", "v8/user/contact-email|v7/second-phone/kyc/contact-email", true, c -> {
            String email = c.str("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "The email must be a valid email address.");
            c.user.contactEmail = email;
            return obj("user", userJson(c.user));
        });
        route("POST", "v6/update-fcm-token", true, c -> {
            c.user.fcmToken = c.body().has("fcmToken") && !c.body().get("fcmToken").isJsonNull() ? c.body().get("fcmToken").getAsString() : null;
            return null;
        });
        route("POST", "v6/client-logs", false, c -> {
            c.body();
            logsReceived.incrementAndGet();
            return null;
        });
        route("POST", "v[67]/auth/firebase|v6/telegram/auth|v6/telegram/session|v6/binance/oauth/auth|v6/binance/oauth/update-auth-token"
                + "|v6/user/transfer-binance-user",
                false, c -> {
                    throw new Fail(400, "Sign-in through outside providers is not available on this server.");
                });
        // The e-mail code of the account the X-firebase token names: issued and kept (the mail is not sent), then confirmed once.
        route("POST", "v9/auth/email-verification/send", false, c -> {
            c.str("locale");
            emailCodes.put(firebaseAccount(c), String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
            return obj("status", "sent", "cooldownSeconds", 60);
        });
        route("POST", "v9/auth/email-verification/confirm", false, c -> {
            String account = firebaseAccount(c);
            if (!c.str("code").equals(emailCodes.get(account))) {
                Fail f = new Fail(422, "The code is invalid or has expired.");
                f.appCode = ApiErrorCode.AuthActionTokenInvalid.getCode();
                throw f;
            }
            emailCodes.remove(account);
            return obj("status", "verified");
        });
        route("POST", "v9/auth/password-reset/send", false, c -> {
            String email = c.str("email");
            c.str("locale");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "The email must be a valid email address.");
            passwordResets.add(email);
            return obj("status", "sent", "cooldownSeconds", 60);
        });

        // Countries, regions and their plans
        route("GET", "v6/bundles/countries", false, c -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject k : each("countries")) list.add(obj("country", s(k, "name"), "isoName2", s(k, "iso2"), "id", k.get("id").getAsInt()));
            return obj("countries", list);
        });
        route("GET", "v7/bundles/regions", false, c -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject r : each("regions"))
                if (!r.get("worldwide").getAsBoolean())
                    list.add(obj("id", r.get("id").getAsInt(), "name", s(r, "name"), "code", s(r, "code"), "worldwide", false,
                            "minPrice", minPrice(r), "countriesCount", coverage(r).size()));
            return obj("regions", list);
        });
        route("GET", "v7/bundles/globals", false, c -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject r : each("regions")) {
                if (!r.get("worldwide").getAsBoolean()) continue;
                double perDay = Double.MAX_VALUE;
                int minMb = Integer.MAX_VALUE, maxMb = 0, minDays = Integer.MAX_VALUE, maxDays = 0;
                for (JsonElement p : r.getAsJsonArray("plans")) {
                    JsonArray a = p.getAsJsonArray();
                    perDay = Math.min(perDay, a.get(2).getAsDouble() / a.get(1).getAsInt());
                    minMb = Math.min(minMb, a.get(0).getAsInt());
                    maxMb = Math.max(maxMb, a.get(0).getAsInt());
                    minDays = Math.min(minDays, a.get(1).getAsInt());
                    maxDays = Math.max(maxDays, a.get(1).getAsInt());
                }
                List<Object> cover = coverage(r);
                list.add(obj("id", r.get("id").getAsInt(), "name", s(r, "name"), "code", s(r, "code"), "worldwide", true,
                        "featured", false, "type", "global", "specialOffer", false, "minPrice", minPrice(r), "minPricePerDay",
                        Math.round(perDay * 100) / 100.0, "currency", currency, "minDataVolume", minMb, "maxDataVolume", maxMb,
                        "minDuration", minDays, "maxDuration", maxDays, "coverage", cover, "countriesCount", cover.size()));
            }
            return obj("globals", list);
        });
        route("GET", "v[68]/bundles/countries/{}", false, c -> {
            JsonObject k = find("countries", "iso2", c.arg(1).toUpperCase());
            if (k == null) throw new Fail(404, "Country not found.");
            return obj("country", obj("regionId", k.get("regionId").getAsInt(), "bundles", bundles(k), "recommendations", List.of()));
        });
        route("GET", "v6/bundles/regions/worldwide", false, c -> {
            for (JsonObject r : each("regions")) if (r.get("worldwide").getAsBoolean()) return obj("region", obj("bundles", bundles(r)));
            throw new Fail(404, "Region not found.");
        });
        route("GET", "v6/bundles/regions/(\\d+)", false, c -> {
            JsonObject r = find("regions", "id", c.arg(1));
            if (r == null) throw new Fail(404, "Region not found.");
            return obj("region", obj("bundles", bundles(r)));
        });
        route("GET", "v6/special-offer", false, c -> {
            // Each offer is a plan of the catalogue at the offer's price, with its countdown in minutes.
            List<Object> list = new ArrayList<>();
            for (JsonObject o : each("specialOffers")) {
                JsonObject b = plan(s(o, "paymentCode"));
                b.addProperty("price", o.get("price").getAsDouble());
                b.addProperty("image", "");
                b.addProperty("description", s(o, "description"));
                b.addProperty("countdown", o.get("countdown").getAsInt());
                b.addProperty("specialOfferId", o.get("id").getAsInt());
                list.add(b);
            }
            return list;
        });

        // eSIM profiles
        route("GET", "v[68]/profiles/list", true, c -> {
            deliver(c.user);
            return obj("profiles", c.user.profiles, "user", userJson(c.user));
        });
        route("POST", "v[68]/profiles", true, c -> {
            deliver(c.user);
            List<String> wanted = new ArrayList<>();
            for (JsonElement e : c.list("profiles")) wanted.add(e.getAsString());
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> p : c.user.profiles) if (wanted.contains(p.get("icc"))) found.add(p);
            return obj("profiles", found, "user", userJson(c.user));
        });
        route("PATCH", "v6/profile/{}", true, c -> {
            Map<String, Object> p = profile(c.user, c.arg(1));
            p.put("customTitle", customTitle(c.body().get("customTitle")));
            return List.of(p);
        });
        route("DELETE", "v7/profiles/{}", true, c -> {
            Map<String, Object> p = profile(c.user, c.arg(1));
            if (!Objects.equals(p.get("expired"), 1)) throw new Fail(422, "Only an expired profile can be deleted.");
            c.user.profiles.remove(p);
            return null;
        });
        route("GET", "v[78]/profiles/top-up/(\\d+)", true, c -> {
            int id = Integer.parseInt(c.arg(1));
            Map<String, Object> p = c.user.profiles.stream().filter(x -> Objects.equals(x.get("id"), id)).findFirst()
                    .orElseThrow(() -> new Fail(404, "Profile not found."));
            JsonObject owner = p.get("isoName2") != null ? find("countries", "iso2", (String) p.get("isoName2")) : find("regions", "id", String.valueOf(p.get("regionId")));
            if (owner == null) throw new Fail(404, "No top-up plans for this profile.");
            return obj("bundles", bundles(owner));
        });

        // Second-phone numbers: countries and numbers on offer, owned numbers
        route("GET", "v7/second-phone/countries", false, c -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject k : each("phoneCountries"))
                list.add(obj("code", s(k, "code"), "country", s(k, "country"), "prefix", s(k, "prefix"),
                        "prices", obj("cheapest", obj("price", k.get("price").getAsDouble(), "currency", currency)),
                        "isKycRequired", k.get("kyc").getAsBoolean(), "capabilities", k.get("capabilities")));
            return obj("countries", list);
        });
        route("GET", "v9/second-phone/countries", false, c -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject k : each("phoneCountries"))
                list.add(obj("country", s(k, "country"), "code", s(k, "code"), "prefix", k.get("prefix").getAsInt(),
                        "capabilities", k.get("capabilities"), "isKycRequired", k.get("kyc").getAsBoolean(), "isPopular", false,
                        "isNew", false, "fromPrice", k.get("price").getAsDouble(), "fromCoinsPrice", coins(k)));
            return obj("countries", list);
        });
        route("GET", "v7/second-phone/phone-numbers/{}(?:/type/([^/]+))?", false, c -> {
            JsonObject k = find("phoneCountries", "code", c.arg(1).toUpperCase());
            if (k == null) throw new Fail(404, "Country not found.");
            String type = c.path.group(2) == null ? null : c.arg(2);
            if (type != null && !type.equals("local") && !type.equals("mobile")) throw new Fail(422, "The phoneType must be local or mobile.");
            List<Object> phones = new ArrayList<>();
            for (JsonElement n : k.getAsJsonArray("numbers")) {
                JsonArray a = n.getAsJsonArray();
                if (offered.containsKey(a.get(0).getAsString()) && (type == null || type.equals(a.get(1).getAsString()))) phones.add(offerJson(k, a));
            }
            return obj("phones", phones);
        });
        route("GET", "v9/second-phone/phone-numbers/{}", false, c -> {
            JsonObject k = find("phoneCountries", "code", c.arg(1).toUpperCase());
            if (k == null) throw new Fail(404, "Country not found.");
            String type = c.query.get("virtualNumberType");
            if (type != null && !type.equals("local") && !type.equals("mobile")) throw new Fail(422, "The virtualNumberType must be local or mobile.");
            int page = c.intQuery("page", 1), perPage = c.intQuery("perPage", 30);
            if (page < 1 || perPage < 1) throw new Fail(422, "The page and perPage parameters must be positive.");
            User u = optionalUser(c.headers);
            List<Object> phones = new ArrayList<>();
            for (JsonElement n : k.getAsJsonArray("numbers")) {
                JsonArray a = n.getAsJsonArray();
                if (!offered.containsKey(a.get(0).getAsString()) || (type != null && !type.equals(a.get(1).getAsString()))) continue;
                Map<String, Object> o = offerJson(k, a);
                o.keySet().retainAll(List.of("provider", "addressRequirements", "numberType", "phoneNumber", "friendlyPhoneNumber",
                        "capabilities", "isKycRequired", "countryIso", "locality", "isPartiallyHidden"));
                o.put("beta", false);
                phones.add(o);
            }
            int active = u == null ? 0 : u.phones.size();
            JsonObject tier = tier(active);
            List<Object> options = new ArrayList<>();
            for (int months : new int[]{1, 3, 12}) {
                double full = k.get("price").getAsDouble() * months, price = numberPrice(k, months, active);
                options.add(obj("months", months, "price", price, "coinsPrice", Math.round(coins(k) * months * price / full * 100) / 100.0,
                        "discount", obj("applied", price < full, "source", price < full ? "status" : null, "originalPrice", full, "finalPrice", price,
                                "percent", tier.get("discountPercent").getAsDouble())));
            }
            return obj("phones", phones.subList(Math.min(phones.size(), (page - 1) * perPage), Math.min(phones.size(), page * perPage)),
                    "pricingOptions", options, "accountLevel", obj("type", s(tier, "type"), "displayName", s(tier, "displayName"),
                            "discountPercent", tier.get("discountPercent").getAsInt(), "badgeColorHex", s(tier, "badgeColorHex"),
                            "from", tier.get("from").getAsInt(), "to", tier.get("to").getAsInt(), "activeNumbers", active, "numbersAfterPurchase", active + 1));
        });
        route("GET", "v[78]/user/phone-numbers", true, c -> {
            int page = c.intQuery("page", 1), perPage = c.intQuery("perPage", 30);
            if (page < 1 || perPage < 1) throw new Fail(422, "The page and perPage parameters must be positive.");
            List<Map<String, Object>> all = c.user.phones;
            List<Map<String, Object>> slice = all.subList(Math.min(all.size(), (page - 1) * perPage), Math.min(all.size(), page * perPage));
            return obj("phoneNumbers", slice, "pcs", all.size(), "pagination", obj("total", all.size(), "currentPage", page, "perPage", perPage));
        });
        route("GET", "v7/user/phone-numbers/id/(\\d+)", true, c -> ownedById(c.user, Integer.parseInt(c.arg(1))));
        route("GET", "v7/user/phone-numbers/phone/{}", true, c -> owned(c.user, c.arg(1)));
        route("POST", "v7/second-phone/buy-number", true, c -> {
            // The app sends the number's digits without the leading '+' of its E.164 form.
            String phone = c.str("phone").startsWith("+") ? c.str("phone") : "+" + c.str("phone");
            c.str("country_code");
            c.str("provider");
            int months = (int) c.num("months");
            if (months < 1) throw new Fail(422, "The months field must be at least 1.");
            Map<String, Object> mine = c.user.phones.stream().filter(p -> phone.equals(p.get("phone"))).findFirst().orElse(null);
            if (mine != null) {
                // Buying a number the user has renews it: the months run on from its expiry (from now once it has
                // expired), at its price and the user's tier, paid in coins (the app pays a number with them).
                double price = numberPrice(countryOf(phone), months, c.user.phones.size() - 1);
                if (c.user.coins < price) throw new Fail(402, "Insufficient balance.");
                c.user.coins -= price;
                Instant expiry = instant((String) mine.get("expiredAt")), now = Instant.now();
                mine.put("expiredAt", date((expiry.isAfter(now) ? expiry : now).plusSeconds(months * 30L * 86400).toEpochMilli()));
                mine.put("isExpired", 0);
                return obj("status", 1, "balance", c.user.balance, "coinsBalance", c.user.coins, "phone", mine,
                        "user", obj("activePhoneNumbersCount", c.user.phones.size(), "dynamicDiscount", tier(c.user.phones.size())));
            }
            JsonArray a = offered.get(phone);
            if (a == null) throw new Fail(404, "This number is no longer available.");
            JsonObject k = countryOf(phone);
            double price = numberPrice(k, months, c.user.phones.size());
            if (c.user.coins < price) throw new Fail(402, "Insufficient balance.");
            offered.remove(phone);
            c.user.coins -= price;
            Map<String, Object> owned = ownedJson(c.user, k, a, months);
            c.user.phones.add(owned);
            int active = c.user.phones.size();
            return obj("status", 1, "balance", c.user.balance, "coinsBalance", c.user.coins, "phone", owned,
                    "user", obj("activePhoneNumbersCount", active, "dynamicDiscount", tier(active)));
        });
        route("POST", "v7/second-phone/{}/toggle-notifications", true, c -> {
            Map<String, Object> p = owned(c.user, c.arg(1));
            p.put("isNotificationsEnabled", !(Boolean) p.get("isNotificationsEnabled"));
            return obj("phone", p);
        });
        route("PUT", "v6/second-phone/autorenew", true, c -> {
            Map<String, Object> p = owned(c.user, c.str("phone"));
            p.put("autorenew", (int) c.num("autorenew"));
            return obj("phone", p);
        });
        route("POST", "v6/second-phone/toggle-global-mute", true, c -> {
            c.user.globalMute = !c.user.globalMute;
            return obj("isGlobalMuteOn", c.user.globalMute);
        });
        route("GET", "v6/second-phone/notifications", true, c -> obj("notifications", c.user.notifications));
        route("GET", "v7/second-phone/common-access-token", true, c -> {
            String provider = c.requiredQuery("provider");
            List<Object> tokens = new ArrayList<>();
            for (Map<String, Object> p : c.user.phones) if (provider.equals(p.get("provider"))) tokens.add(callToken(c.user, (String) p.get("phone")));
            return obj("accessTokens", tokens);
        });
        route("GET", "v7/second-phone/access-token", true, c -> {
            c.requiredQuery("provider");
            String caller = c.requiredQuery("callerNumber");
            owned(c.user, caller);
            // Refused when what the user holds is below one minute at the destination's price.
            double callPrice = pricesTo(null, c.query.getOrDefault("recipientPhone", caller)).get("call").getAsDouble();
            if (c.user.balance + c.user.coins < callPrice) {
                Fail f = new Fail(402, "Insufficient balance.");
                f.data = obj("status", 402, "error", f.getMessage(), "payload", obj("callPrice", String.format(Locale.US, "%.2f", callPrice)));
                throw f;
            }
            return obj("accessToken", callToken(c.user, caller));
        });

        // The adaptive onboarding quiz: the durations and volumes of the plans where the user goes, the cheapest plan that
        // covers the answers (or the worldwide plan that comes with a number of the chosen country), and a number on offer
        // of the chosen country with the chosen capabilities.
        route("POST", "v7/bundles/mobile-data/duration/range", false, c -> {
            List<Integer> durations = new ArrayList<>();
            for (JsonElement p : quizOwner(c).getAsJsonArray("plans")) {
                int days = p.getAsJsonArray().get(1).getAsInt();
                if (!durations.contains(days)) durations.add(days);
            }
            durations.sort(null);
            return obj("durations", durations);
        });
        route("POST", "v7/bundles/mobile-data/volume/range", false, c -> {
            int duration = (int) c.num("duration");
            if (duration < 0) throw new Fail(422, "The duration field must not be negative.");
            // 0 days (unlimited, or no duration chosen yet) takes the plans of every duration.
            List<Integer> volumes = new ArrayList<>();
            for (JsonElement p : quizOwner(c).getAsJsonArray("plans")) {
                JsonArray a = p.getAsJsonArray();
                if ((duration == 0 || a.get(1).getAsInt() == duration) && !volumes.contains(a.get(0).getAsInt())) volumes.add(a.get(0).getAsInt());
            }
            volumes.sort(null);
            return obj("dataVolumes", volumes);
        });
        route("POST", "v7/bundles/mobile-data/find-suitable", false, c -> {
            String capability = c.str("capability");
            if (capability.equals("data-only")) {
                int duration = (int) c.num("duration"), volume = (int) c.num("dataVolume");
                if (duration < 0 || volume <= 0) throw new Fail(422, "The duration must not be negative and the dataVolume must be positive.");
                JsonObject owner = quizOwner(c);
                JsonArray best = null;
                for (JsonElement p : owner.getAsJsonArray("plans")) {
                    JsonArray a = p.getAsJsonArray();
                    if ((duration == 0 || a.get(1).getAsInt() >= duration) && a.get(0).getAsInt() >= volume
                            && (best == null || a.get(2).getAsDouble() < best.get(2).getAsDouble())) best = a;
                }
                if (best == null) throw new Fail(404, "No plan here covers " + volume + " MB for " + duration + " days.");
                return obj("offer", bundle(owner, best));
            }
            if (!capability.equals("sms-calls-data")) throw new Fail(422, "The capability must be data-only or sms-calls-data.");
            String extra = c.str("extraCountryCode").toUpperCase(Locale.ROOT);
            if (!callsAndSmsOnOffer(extra)) throw new Fail(404, "No plan with a calls and SMS number of " + extra + " is on offer.");
            JsonObject world = worldwide();
            JsonArray best = null;
            for (JsonElement p : world.getAsJsonArray("plansWithNumber"))
                if (best == null || p.getAsJsonArray().get(2).getAsDouble() < best.get(2).getAsDouble()) best = p.getAsJsonArray();
            return obj("offer", numberBundle(world, best, extra));
        });
        route("POST", "v7/second-phone/virtual-number/find-suitable", false, c -> {
            JsonElement e = c.body().get("capabilities");
            if (e == null || !e.isJsonArray()) throw new Fail(422, "The capabilities field must be a list.");
            List<String> wanted = new ArrayList<>();
            for (JsonElement w : e.getAsJsonArray()) {
                String cap = w.isJsonPrimitive() ? w.getAsString().toLowerCase(Locale.ROOT) : "";
                if (!List.of("voice", "sms", "mms").contains(cap)) throw new Fail(422, "Each capability must be voice, SMS or MMS.");
                wanted.add(cap);
            }
            String country = c.optStr("countryCode");
            for (JsonObject k : each("phoneCountries")) {
                if (country != null && !s(k, "code").equalsIgnoreCase(country)) continue;
                List<String> caps = new ArrayList<>();
                k.getAsJsonArray("capabilities").forEach(x -> caps.add(x.getAsString()));
                if (!caps.containsAll(wanted)) continue;
                for (JsonElement n : k.getAsJsonArray("numbers"))
                    if (offered.containsKey(n.getAsJsonArray().get(0).getAsString())) return obj("virtualNumber", offerJson(k, n.getAsJsonArray()));
            }
            Fail f = new Fail(404, "No number " + (country == null ? "" : "of " + country + " ") + "with " + wanted + " is on offer.");
            f.appCode = ApiErrorCode.SuitablePhoneNotFound.getCode();
            throw f;
        });

        // Coin balance: products, and store purchases, which are never confirmed here
        route("GET", "v[68]/second-phone/subscriptions", false, c -> {
            List<Object> subs = new ArrayList<>(), topUps = new ArrayList<>();
            for (JsonObject p : each("coinSubscriptions"))
                subs.add(obj("subscriptionId", s(p, "subscriptionId"), "isActive", 0, "price", p.get("price").getAsDouble(), "coinsPrice", coins(p)));
            for (JsonObject p : each("coinProducts"))
                topUps.add(obj("price", p.get("price").getAsDouble(), "coinsPrice", coins(p), "productId", s(p, "productId")));
            return obj("subscriptions", subs, "topUpBalance", topUps);
        });
        route("POST", "v6/second-phone/balance-android", true, c -> {
            c.str("token");
            throw new Fail(402, "The store purchase could not be confirmed; the balance is unchanged.");
        });

        // SMS chats
        route("POST", "v6/second-phone/dialogs", true, c -> {
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> m : c.user.messages) last.put(m.get("myPhone") + "|" + m.get("friendPhone"), m);
            List<Object> chats = new ArrayList<>();
            for (Map<String, Object> m : last.values()) {
                Map<String, Object> chat = obj("id", m.get("id"), "body", m.get("body"), "userId", c.user.id, "fromPhone", m.get("fromPhone"),
                        "recipientId", 0, "recipientPhone", m.get("recipientPhone"), "friendPhone", m.get("friendPhone"), "read", 1,
                        "isIncoming", m.get("isIncoming"), "createdAt", m.get("createdAt"));
                chats.add(0, chat);
            }
            return obj("chats", chats);
        });
        route("GET", "v9/second-phone/conversations", true, c -> {
            int phoneId = c.intQuery("phoneNumberId", -1), cursor = c.intQuery("cursor", 0), limit = c.intQuery("limit", 20);
            // Numbers compared without the leading '+' (the app sends the digits alone, the owned number is E.164).
            String mine = ((String) ownedById(c.user, phoneId).get("phone")).replaceFirst("^\\+", "");
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> m : c.user.messages)
                if (((String) m.get("myPhone")).replaceFirst("^\\+", "").equals(mine)) last.put((String) m.get("friendPhone"), m);
            List<Map<String, Object>> all = new ArrayList<>(last.values());
            java.util.Collections.reverse(all);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> m : all.subList(Math.min(cursor, all.size()), Math.min(cursor + limit, all.size())))
                page.add(obj("id", m.get("id"), "body", m.get("body"), "fromPhone", m.get("fromPhone"), "recipientPhone", m.get("recipientPhone"),
                        "read", 1, "isIncoming", m.get("isIncoming"), "createdAt", m.get("createdAt")));
            return obj("conversations", page, "nextCursor", cursor + limit < all.size() ? cursor + limit : null);
        });
        route("POST", "v7/second-phone/message-history", true, c -> {
            String mine = c.str("myPhone").replaceFirst("^\\+", ""), friend = c.str("friendPhone").replaceFirst("^\\+", "");
            int limit = (int) c.num("limit");
            owned(c.user, mine);
            String before = c.body().has("previousId") && !c.body().get("previousId").isJsonNull() ? c.body().get("previousId").getAsString() : null;
            List<Object> chat = new ArrayList<>();
            for (int i = c.user.messages.size() - 1; i >= 0 && chat.size() < limit; i--) {
                Map<String, Object> m = c.user.messages.get(i);
                if (((String) m.get("myPhone")).replaceFirst("^\\+", "").equals(mine) && ((String) m.get("friendPhone")).replaceFirst("^\\+", "").equals(friend)
                        && (before == null || (Integer) m.get("id") < Integer.parseInt(before)))
                    chat.add(m);
            }
            return obj("chat", chat);
        });
        route("POST", "v7/second-phone/message", true, c -> {
            String to = c.str("to"), from = c.str("from"), text = c.str("body");
            owned(c.user, from);
            double price = pricesTo(null, to).get("sms").getAsDouble();
            if (c.user.balance < price) throw new Fail(402, "Insufficient balance.");
            c.user.balance -= price;
            int id = ids.getAndIncrement();
            c.user.messages.add(obj("id", id, "body", text, "isIncoming", 0, "fromPhone", from, "recipientPhone", to, "createdAt",
                    date(System.currentTimeMillis()), "myPhone", from, "friendPhone", to));
            // A number another user here owns receives it: the message in that user's chat, and a notice of it.
            for (User peer : users.values()) {
                Map<String, Object> theirs = peer.phones.stream().filter(p -> p.get("phone").equals("+" + to.replaceFirst("^\\+", ""))).findFirst().orElse(null);
                if (theirs == null) continue;
                peer.messages.add(obj("id", ids.getAndIncrement(), "body", text, "isIncoming", 1, "fromPhone", from, "recipientPhone", to,
                        "createdAt", date(System.currentTimeMillis()), "myPhone", to, "friendPhone", from));
                peer.notifications.add(obj("id", ids.getAndIncrement(), "type", "sms", "countryCode", theirs.get("countryCode"),
                        "numberType", theirs.get("numberType"), "userPhone", to, "fromPhone", from, "from", null,
                        "startTime", MINUTE.format(Instant.now()), "read", 0));
                break;
            }
            return obj("message", obj("id", id), "balance", c.user.balance);
        });
        route("DELETE", "v6/second-phone/dialogs/from/{}/to/{}", true, c -> {
            String from = c.arg(1), to = c.arg(2);
            if (!c.user.messages.removeIf(m -> m.get("myPhone").equals(from) && m.get("friendPhone").equals(to)))
                throw new Fail(404, "Chat not found.");
            return null;
        });
        route("DELETE", "v6/second-phone/message/(\\d+)", true, c -> {
            int id = Integer.parseInt(c.arg(1));
            if (!c.user.messages.removeIf(m -> m.get("id").equals(id))) throw new Fail(404, "Message not found.");
            return null;
        });

        // Blocked contacts
        route("GET", "v6/second-phone/blacklist", true, c -> obj("blacklistPhones", c.user.blacklist));
        route("POST", "v6/second-phone/blacklist", true, c -> {
            for (JsonElement e : c.list("blacklistPhones")) {
                JsonElement phone = e.isJsonObject() ? e.getAsJsonObject().get("phone") : null;
                if (phone == null || phone.isJsonNull() || phone.getAsString().isBlank()) throw new Fail(422, "Each blacklistPhones entry needs a phone.");
                if (c.user.blacklist.stream().noneMatch(b -> b.get("phone").equals(phone.getAsString()))) {
                    String now = Instant.now().toString();
                    c.user.blacklist.add(obj("id", ids.getAndIncrement(), "phone", phone.getAsString(), "created_at", now, "updated_at", now));
                }
            }
            return obj("blacklistPhones", c.user.blacklist);
        });
        route("DELETE", "v6/second-phone/blacklist/(\\d+)", true, c -> {
            int id = Integer.parseInt(c.arg(1));
            if (!c.user.blacklist.removeIf(b -> b.get("id").equals(id))) throw new Fail(404, "Blocked number not found.");
            return obj("isBlacklistPhoneDeleted", true);
        });

        // Coupons of catalog.json: a coins coupon adds its coins and is used up; a discount coupon stays with the
        // user, unused, for a later purchase. A code the user already holds is refused.
        route("GET", "v7/coupons", true, c -> c.user.coupons);
        route("POST", "v7/coupons/apply/add-coins", true, c -> {
            String code = c.str("coupon");
            JsonObject offer = null;
            for (JsonElement e : catalog.getAsJsonArray("coupons"))
                if (e.getAsJsonObject().get("coupon").getAsString().equalsIgnoreCase(code)) offer = e.getAsJsonObject();
            if (offer == null) throw new Fail(404, "The coupon is not valid.");
            String name = offer.get("coupon").getAsString();
            if (c.user.coupons.stream().anyMatch(h -> h.get("coupon").equals(name))) throw new Fail(422, "The coupon has already been used.");
            JsonObject payload = offer.getAsJsonObject("payload");
            boolean coins = payload.get("type").getAsString().equals("COINS_ADDITION");
            // The app reads a coupon's coinsAddedOnApply in hundredths of its coins.
            if (coins) c.user.coins += payload.get("coinsAddedOnApply").getAsDouble() / 100;
            String now = Instant.now().toString();
            int id = offer.get("id").getAsInt();
            c.user.coupons.add(obj("id", String.valueOf(id), "coupon", name, "payload", payload, "isSingleTime", true, "isActive", true,
                    "createdAt", now, "updatedAt", now, "deletedAt", null, "pivot", obj("userId", c.user.id, "couponId", id,
                            "isApplied", coins ? 1 : 0, "operationId", UUID.randomUUID().toString(), "createdAt", now)));
            return obj("user", userJson(c.user), "coupons", c.user.coupons);
        });

        // Payments: they are created and stay unpaid
        route("GET", "v8/checkout/payment-methods", true, c -> {
            List<Object> methods = new ArrayList<>();
            for (JsonObject m : each("paymentMethods"))
                methods.add(obj("code", s(m, "code"), "name", s(m, "name"), "order", m.get("order").getAsInt(), "currency", currency,
                        "supportsSubscription", m.get("supportsSubscription").getAsBoolean(), "supportsFreeTrial", m.get("supportsFreeTrial").getAsBoolean()));
            return obj("country", catalog.get("defaultCountry").getAsString(), "methods", methods);
        });
        route("POST", "v8/payments/(purchase|subscribe|top-up)/profile", true, c -> {
            JsonObject plan = plan(c.str("paymentCode"));
            // A special offer's own purchase comes this way (the eSIM tab's offer): its plan is charged the offer's price.
            for (JsonObject o : each("specialOffers"))
                if (c.path.group(1).equals("purchase") && s(o, "paymentCode").equals(s(plan, "paymentCode"))) plan.addProperty("price", o.get("price").getAsDouble());
            return checkout(c, c.path.group(1) + " " + plan.get("paymentCode").getAsString(), price(c.user, plan, c.optStr("coupon"), c.path.group(1).equals("purchase")));
        });
        route("POST", "v8/payments/top-up", true, c -> {
            double amount = c.num("amount");
            if (amount <= 0) throw new Fail(422, "The amount must be positive.");
            return checkout(c, "balance top-up", amount);
        });
        route("POST", "v8/payments/renew/profile", true, c -> {
            c.num("subscriptionId");
            throw new Fail(404, "Subscription not found.");
        });
        route("POST", "v[67]/payment-providers/ecommpay/(purchase|top-up|subscribe)/profile", true, c -> {
            JsonObject plan = plan(c.str("paymentCode"));
            String language = c.str("languageCode");
            Payment p = newPayment(c.user, c.path.group(1) + " " + plan.get("paymentCode").getAsString(), price(c.user, plan, c.optStr("coupon"), c.path.group(1).equals("purchase")));
            return signedRequest(c.user, p, plan, language, c.body().has("forcePaymentMethod") ? c.body().get("forcePaymentMethod").getAsString() : null);
        });
        // A Thedex or Binance payment is an unpaid payment of the plan, paid on the pay link the app opens (its page here).
        route("POST", "v6/payment-providers/(thedex|binance)/(purchase|top-up)/profile", true, c -> {
            JsonObject plan = plan(c.str("paymentCode"));
            Payment p = newPayment(c.user, c.path.group(2) + " " + s(plan, "paymentCode"), price(c.user, plan, c.optStr("coupon"), c.path.group(2).equals("purchase")));
            p.provider = c.path.group(1);
            String payUrl = "https://" + c.headers.getFirst("Host") + "/api/pay/" + p.id;
            return obj("payUrl", payUrl, "paymentId", p.id, "successUrl", payUrl + "/paid");
        });
        // A number's top-up through them: an unpaid balance top-up of the amount (the app sends hundredths), on its pay link.
        route("POST", "v6/payment-providers/(thedex|binance)/top-up/second-phone", true, c -> {
            double cents = c.num("amount");
            if (cents < 1 || cents != Math.floor(cents)) throw new Fail(422, "The amount must be a whole number of cents above 0.");
            Payment p = newPayment(c.user, "balance top-up", cents / 100);
            p.provider = c.path.group(1);
            String payUrl = "https://" + c.headers.getFirst("Host") + "/api/pay/" + p.id;
            return obj("payUrl", payUrl, "paymentId", p.id, "successUrl", payUrl + "/paid");
        });
        route("POST", "v6/payment-providers/is-payment-paid", true, c -> {
            Payment p = payments.get(c.str("paymentId"));
            if (p == null || p.userId != c.user.id) throw new Fail(404, "Payment not found.");
            credit(c.user, p);
            return obj("paid", p.paid);
        });
        route("GET", "pay/{}", false, c -> {
            Payment p = payments.get(c.arg(1));
            if (p == null) throw new Fail(404, "Payment not found.");
            return new Page("<html><body><h3>" + p.what + ": " + p.amount + " " + currency + "</h3><p>This stand-in server takes no payments;"
                    + " the payment stays unpaid.</p></body></html>");
        });
        routesNumberChoice();
        routesKyc();
        routesPaymentProviders();
        routesNumbersAdmin();
        routesSupportChat();
    }

    /**
     * The support chat: the identity token that names the user to the chat page, the plain chat page at the widget's
     * address (it tells the app it is ready, takes the token the app sends and shows the thread's messages) and the
     * messages sent on it, kept by user and thread; nobody answers them here.
     */
    private void routesSupportChat() {
        route("POST", "v9/support/subject-token", true, c -> {
            String token = UUID.randomUUID().toString();
            supportSubjects.put(token, c.user);
            return obj("token", token, "expiresAt", Instant.now().plusSeconds(600).toString(), "expiresIn", 600);
        });
        route("GET", "widget", false, c -> new Page(CHAT_PAGE));
        route("GET", "widget/messages", false, c -> thread(subject(c), c.query.get("threadId")));
        route("POST", "widget/messages", false, c -> {
            User u = subject(c);
            String threadId = c.query.get("threadId");
            u.supportMessages.add(obj("threadId", threadId, "text", c.str("text"), "sentAt", Instant.now().toString()));
            return thread(u, threadId);
        });
    }

    /** The user whose support identity token the chat page sends (X-subject-token). */
    private User subject(Call c) {
        User u = supportSubjects.get(Objects.requireNonNullElse(c.headers.getFirst("X-subject-token"), ""));
        if (u == null) throw new Fail(401, "The support identity token is not valid.");
        return u;
    }

    private static List<Map<String, Object>> thread(User u, String threadId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : u.supportMessages) if (Objects.equals(m.get("threadId"), threadId)) list.add(m);
        return list;
    }

    /** The chat page: its start options come from window.__esimChatConfig, its identity from the app's setIdentity event. */
    private static final String CHAT_PAGE = """
            <!doctype html><html><head><meta name="viewport" content="width=device-width"><title>Support</title></head>
            <body><div id="chat" hidden><ul id="messages"></ul>
            <form id="send"><input id="text" autocomplete="off"><button>Send</button></form><button id="close">Close</button></div>
            <script>
            var cfg = window.__esimChatConfig || {}, token = null;
            function post(type, payload) {
              if (window.AndroidChatBridge) AndroidChatBridge.postMessage(JSON.stringify({v: 1, type: type, payload: payload || {}}));
            }
            function call(method, body) {
              if (!token) return;
              fetch('/widget/messages' + (cfg.threadId ? '?threadId=' + encodeURIComponent(cfg.threadId) : ''), {method: method,
                  headers: {'X-subject-token': token, 'Content-Type': 'application/json'}, body: body && JSON.stringify(body)})
                .then(function (r) { return r.json(); })
                .then(function (reply) {
                  if (reply.status !== 200) return post('error', {code: String(reply.code), message: reply.message});
                  var list = document.getElementById('messages');
                  list.textContent = '';
                  reply.data.forEach(function (m) { var li = document.createElement('li'); li.textContent = m.text; list.appendChild(li); });
                })
                .catch(function (e) { post('error', {code: 'network', message: String(e)}); });
            }
            window.addEventListener('message', function (e) {
              var m = e.data || {};
              if (m.type === 'setIdentity' && m.payload) { token = m.payload.subjectToken; call('GET'); }
            });
            window.__esimChat = {open: function () { document.getElementById('chat').hidden = false; }};
            document.getElementById('send').onsubmit = function (e) {
              e.preventDefault();
              var text = document.getElementById('text');
              if (text.value.trim()) call('POST', {text: text.value});
              text.value = '';
            };
            document.getElementById('close').onclick = function () { post('requestClose'); };
            post('ready');
            </script></body></html>
            """;

    /** Choosing a number by platform or by US state (area code), the platforms a number serves, call and SMS prices by direction, offers. */
    private void routesNumberChoice() {
        // Platforms are the catalogue's; the numbers each serves are in numberPlatforms. A number or state leaves these
        // lists with the last of its numbers on offer.
        java.util.function.Function<String, List<String>> platformCodesOf = phone -> {
            List<String> codes = new ArrayList<>();
            for (JsonObject n : each("numberPlatforms"))
                if (s(n, "number").equals(phone)) n.getAsJsonArray("platforms").forEach(code -> codes.add(code.getAsString()));
            return codes;
        };
        java.util.function.Function<String, List<Object>> platformsOf = phone -> {
            List<Object> list = new ArrayList<>();
            for (String code : platformCodesOf.apply(phone)) {
                JsonObject p = find("platforms", "code", code);
                list.add(obj("name", s(p, "name"), "code", code, "isPopular", p.get("popular").getAsBoolean()));
            }
            return list;
        };
        java.util.function.Function<String, String> platform = code -> {
            if (find("platforms", "code", code) == null) throw new Fail(404, "Platform not found.");
            return code;
        };
        // The numbers on offer of a phone country, serving a platform (null: any) and of a type (null: any).
        java.util.function.BiFunction<JsonObject, String[], List<JsonArray>> onOffer = (k, platformAndType) -> {
            List<JsonArray> list = new ArrayList<>();
            for (JsonElement n : k.getAsJsonArray("numbers")) {
                JsonArray a = n.getAsJsonArray();
                String phone = a.get(0).getAsString();
                if (offered.containsKey(phone) && (platformAndType[1] == null || platformAndType[1].equals(a.get(1).getAsString()))
                        && (platformAndType[0] == null || platformCodesOf.apply(phone).contains(platformAndType[0])))
                    list.add(a);
            }
            return list;
        };
        java.util.function.BiFunction<Call, Integer, Integer> pageSize = (c, fallback) -> {
            int size = c.intQuery("pageSize", fallback);
            if (size < 1) throw new Fail(422, "The pageSize parameter must be positive.");
            return size;
        };
        // A US number's area code: the three digits after +1.
        java.util.function.Function<JsonArray, Integer> areaCode = a -> Integer.parseInt(a.get(0).getAsString().substring(2, 5));
        JsonObject usa = find("phoneCountries", "code", "US");

        route("GET", "v7/second-phone/supported-platforms", false, c -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject p : each("platforms")) list.add(obj("name", s(p, "name"), "code", s(p, "code"), "isPopular", p.get("popular").getAsBoolean()));
            return list.subList(0, Math.min(list.size(), pageSize.apply(c, 100)));
        });
        route("GET", "v7/second-phone/{}/supported-platforms", false, c -> {
            String phone = c.arg(1).startsWith("+") ? c.arg(1) : "+" + c.arg(1);
            boolean known = false;
            for (JsonObject k : each("phoneCountries"))
                for (JsonElement n : k.getAsJsonArray("numbers")) known |= n.getAsJsonArray().get(0).getAsString().equals(phone);
            if (!known) throw new Fail(404, "Phone number not found.");
            List<Object> list = platformsOf.apply(phone);
            return list.subList(0, Math.min(list.size(), pageSize.apply(c, 10)));
        });
        route("GET", "v7/second-phone/supported-platforms/{}/countries", false, c -> {
            String code = platform.apply(c.arg(1));
            List<Object> list = new ArrayList<>();
            for (JsonObject k : each("phoneCountries"))
                if (!onOffer.apply(k, new String[]{code, null}).isEmpty())
                    list.add(obj("code", s(k, "code"), "country", s(k, "country"), "prefix", s(k, "prefix"),
                            "prices", obj("cheapest", obj("price", k.get("price").getAsDouble(), "currency", currency)),
                            "isKycRequired", k.get("kyc").getAsBoolean(), "capabilities", k.get("capabilities")));
            return obj("countries", list);
        });
        route("GET", "v7/second-phone/phone-numbers/{}/country/{}(?:/type/([^/]+))?", false, c -> {
            String code = platform.apply(c.arg(1));
            JsonObject k = find("phoneCountries", "code", c.arg(2).toUpperCase(Locale.ROOT));
            if (k == null) throw new Fail(404, "Country not found.");
            String type = c.path.group(3) == null ? null : c.arg(3);
            if (type != null && !type.equals("local") && !type.equals("mobile")) throw new Fail(422, "The number-type must be local or mobile.");
            List<Object> phones = new ArrayList<>();
            for (JsonArray a : onOffer.apply(k, new String[]{code, type})) phones.add(offerJson(k, a));
            return obj("phones", phones.subList(0, Math.min(phones.size(), pageSize.apply(c, Integer.MAX_VALUE))));
        });

        // US states by area code: a state is listed with the area codes that have numbers on offer.
        route("GET", "v6/second-phone/usa/states", false, c -> {
            List<Integer> offeredCodes = new ArrayList<>();
            for (JsonArray a : onOffer.apply(usa, new String[]{null, null})) offeredCodes.add(areaCode.apply(a));
            List<Object> states = new ArrayList<>();
            for (JsonObject st : each("usaStates")) {
                List<Object> prefixes = new ArrayList<>();
                for (JsonElement e : st.getAsJsonArray("areaCodes"))
                    if (offeredCodes.contains(e.getAsInt())) prefixes.add(obj("full", "+1 (" + e.getAsInt() + ")", "code", e.getAsInt()));
                if (!prefixes.isEmpty())
                    states.add(obj("id", st.get("id").getAsInt(), "name", s(st, "name"), "abbreviation", s(st, "abbreviation"), "prefixes", prefixes));
            }
            return obj("states", states);
        });
        route("GET", "v7/second-phone/usa/phone-numbers/code/{}", false, c -> {
            if (!c.arg(1).matches("\\d{3}")) throw new Fail(422, "The usaStateCode must be a three-digit area code.");
            int code = Integer.parseInt(c.arg(1));
            if (each("usaStates").stream().noneMatch(st -> st.getAsJsonArray("areaCodes").contains(new JsonPrimitive(code))))
                throw new Fail(404, "No US state has the area code " + code + ".");
            List<Object> phones = new ArrayList<>();
            for (JsonArray a : onOffer.apply(usa, new String[]{null, null})) if (areaCode.apply(a) == code) phones.add(offerJson(usa, a));
            return obj("phones", phones);
        });

        // Prices from a number's country to a destination: calls and SMS out cost the destination's prices (catalog
        // callPrices; an SMS's is what this server takes from the balance), incoming ones nothing; in coins at the number
        // country's coins-to-price rate.
        route("GET", "v7/second-phone/prices/from/{}/to/{}", false, c -> {
            JsonObject k = find("phoneCountries", "code", c.arg(1).toUpperCase(Locale.ROOT));
            if (k == null) throw new Fail(404, "No numbers of " + c.arg(1) + " are sold.");
            if (!List.of(Locale.getISOCountries()).contains(c.arg(2).toUpperCase(Locale.ROOT))) throw new Fail(422, "The toCode must be a country code.");
            // Every number this server sells is a twilio one (offerJson).
            if (!c.requiredQuery("provider").equals("twilio")) throw new Fail(404, "No prices for the provider " + c.query.get("provider") + ".");
            double rate = coins(k) / k.get("price").getAsDouble();
            JsonObject to = pricesTo(c.arg(2).toUpperCase(Locale.ROOT), null);
            double call = to.get("call").getAsDouble(), sms = to.get("sms").getAsDouble();
            return obj("phone", obj("inboundCallPrice", 0.0, "outboundCallPrice", call, "outboundCallCoinsPrice", Math.round(call * rate * 100) / 100.0, "inboundCallCoinsPrice", 0.0),
                    "sms", obj("inboundSmsPrice", 0.0, "outboundSmsPrice", sms, "inboundSmsCoinsPrice", 0.0, "outboundSmsCoinsPrice", Math.round(sms * rate * 100) / 100.0));
        });

        // Offers: each entry of countries is a phone country's code (its numbers on offer) or one number (the app sends
        // the numbers of its preset list); each offer carries its prices and the platforms it serves.
        route("POST", "v7/second-phone/phone-numbers/countries/offers", false, c -> {
            JsonElement e = c.body().get("countries");
            if (e == null || !e.isJsonArray()) throw new Fail(422, "The countries field must be a list.");
            Map<String, Object> offers = new LinkedHashMap<>();
            for (JsonElement entry : e.getAsJsonArray()) {
                String v = entry.isJsonPrimitive() ? entry.getAsString().trim() : "";
                List<JsonArray> numbers = new ArrayList<>();
                if (v.matches("\\+?\\d{6,15}")) {
                    JsonArray a = offered.get(v.startsWith("+") ? v : "+" + v);
                    if (a != null) numbers.add(a);
                } else if (v.matches("[A-Za-z]{2}")) {
                    JsonObject k = find("phoneCountries", "code", v.toUpperCase(Locale.ROOT));
                    if (k != null) numbers.addAll(onOffer.apply(k, new String[]{null, null}));
                } else throw new Fail(422, "Each countries entry must be a country code or a phone number.");
                for (JsonArray a : numbers) {
                    String phone = a.get(0).getAsString();
                    Map<String, Object> o = offerJson(countryOf(phone), a);
                    // Calls and SMS to the number's own country.
                    JsonObject home = pricesTo(s(countryOf(phone), "code"), null);
                    o.put("pricing", obj("calls", obj("outbound", home.get("call").getAsDouble(), "inbound", 0.0), "sms", obj("outbound", home.get("sms").getAsDouble(), "inbound", 0.0), "currency", currency));
                    o.put("supportedPlatforms", platformsOf.apply(phone));
                    offers.putIfAbsent(phone, o);
                }
            }
            return obj("offers", new ArrayList<>(offers.values()));
        });
    }

    // KYC verification of numbers that need it: requirements, buying a number held for verification, the end
    // user, address and supporting documents sent for it, submitting it, and the user's verification requests
    private void routesKyc() {
        route("GET", "v7/second-phone/kyc/{}/{}/{}/requirements", false, c -> {
            c.requiredQuery("lang");
            JsonObject rules = kycRules(c.arg(1), c.arg(2), c.arg(3));
            String provider = c.query.getOrDefault("provider", s(rules, "provider"));
            if (!provider.equals(s(rules, "provider")))
                throw new Fail(404, "Numbers of " + s(rules, "country") + " are verified through " + s(rules, "provider") + ", not " + provider + ".");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : rules.getAsJsonArray("requirements")) {
                JsonObject r = e.getAsJsonObject();
                List<Object> docs = new ArrayList<>();
                for (JsonElement d : r.getAsJsonArray("documents"))
                    docs.add(obj("id", d.getAsJsonObject().get("id").getAsInt(), "type", s(d.getAsJsonObject(), "type"), "name", s(d.getAsJsonObject(), "name"),
                            "description", s(d.getAsJsonObject(), "description"), "detailedFields", kycFields(d.getAsJsonObject())));
                list.add(obj("id", r.get("id").getAsInt(), "code", s(r, "code"), "name", s(r, "name"), "description", s(r, "description"),
                        "acceptedDocuments", docs, "detailedFields", kycFields(r)));
            }
            return obj("requirements", list);
        });
        route("POST", "v7/second-phone/kyc/virtual-number/verification-request", true, c -> {
            // Paid as v7/second-phone/buy-number is (one month, in coins), the number is held for the user until its verification is approved.
            JsonElement p = c.body().get("properties");
            if (p == null || !p.isJsonObject()) throw new Fail(422, "The properties field is required.");
            JsonElement ref = p.getAsJsonObject().get("referencePhoneNumber");
            if (ref == null || !ref.isJsonPrimitive() || ref.getAsString().isBlank()) throw new Fail(422, "The properties.referencePhoneNumber field is required.");
            String phone = ref.getAsString().startsWith("+") ? ref.getAsString() : "+" + ref.getAsString();
            String country = c.str("countryCode").toUpperCase(Locale.ROOT), type = c.str("numberType"), endUserType = c.str("endUserType");
            JsonObject rules = kycRules(country, endUserType, type);
            JsonArray a = offered.get(phone);
            if (a == null) throw new Fail(400, "This number is no longer available.");
            JsonObject k = countryOf(phone);
            if (!s(k, "code").equals(country) || !a.get(1).getAsString().equals(type))
                throw new Fail(422, "The number " + phone + " is not a " + type + " number of " + country + ".");
            double price = numberPrice(k, 1, c.user.phones.size());
            if (c.user.coins < price) throw new Fail(402, "Insufficient balance.");
            offered.remove(phone);
            c.user.coins -= price;
            String uuid = UUID.randomUUID().toString();
            c.user.verifications.add(obj("uuid", uuid, "countryCode", country, "numberType", type, "endUserType", endUserType, "status", "required",
                    "failureReason", null, "phoneNumberRef", phone, "requiredQuantity", 1, "provider", s(rules, "provider"), "price", price));
            return obj("uuid", uuid, "user", obj("balance", c.user.balance, "coinsBalance", c.user.coins));
        });
        route("POST", "v7/second-phone/kyc/end-user/create", true, c -> {
            String country = c.str("countryCode").toUpperCase(Locale.ROOT), type = c.str("type");
            JsonObject rules = kycRules(country, type, null), person = null;
            for (JsonElement e : rules.getAsJsonArray("requirements"))
                if (!e.getAsJsonObject().getAsJsonArray("fields").isEmpty()) person = e.getAsJsonObject();
            JsonElement list = c.body().get("endUserAttributes");
            if (list == null || !list.isJsonArray()) throw new Fail(422, "The endUserAttributes field must be a list.");
            Map<String, String> given = new LinkedHashMap<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonElement key = e.isJsonObject() ? e.getAsJsonObject().get("key") : null, value = e.isJsonObject() ? e.getAsJsonObject().get("value") : null;
                if (key == null || !key.isJsonPrimitive()) throw new Fail(422, "Each endUserAttributes entry needs a key.");
                given.put(key.getAsString(), value == null || value.isJsonNull() ? "" : value.getAsString());
            }
            kycCheck(Objects.requireNonNull(person), given, "");
            String sid = "IT" + UUID.randomUUID().toString().replace("-", "");
            c.user.kyc.put(sid, obj("kind", "end-user", "countryCode", country, "type", type, "attributes", given));
            return obj("sid", sid);
        });
        route("POST", "v7/second-phone/kyc/address/create", true, c -> {
            Map<String, Object> request = kycRequest(c.user, c.str("kycVerificationRequestUuid"));
            if (!List.of("required", "failed").contains(request.get("status"))) throw new Fail(422, "This verification request has already been submitted.");
            for (String field : List.of("customerName", "street", "city", "region", "postalCode")) c.str(field);
            if (!c.str("isoCountry").equalsIgnoreCase((String) request.get("countryCode")))
                throw new Fail(422, "The address must be in " + request.get("countryCode") + ", the country of the number.");
            JsonElement emergency = c.body().get("emergencyEnabled");
            if (emergency != null && !(emergency.isJsonPrimitive() && emergency.getAsJsonPrimitive().isBoolean()))
                throw new Fail(422, "The emergencyEnabled field must be true or false.");
            String sid = "AD" + UUID.randomUUID().toString().replace("-", "");
            c.user.kyc.put(sid, obj("kind", "address", "request", request.get("uuid"), "countryCode", request.get("countryCode"),
                    "street", c.str("street"), "city", c.str("city"), "postalCode", c.str("postalCode")));
            request.put("addressSid", sid);
            return obj("sid", sid);
        });
        route("POST", "v7/second-phone/kyc/supporting-documents/create", true, c -> {
            // A multipart form: supportingDocuments[i][type], [attachment] (an image), [attributes][0] the address sids, then the document's fields.
            String country = c.str("countryCode").toUpperCase(Locale.ROOT);
            JsonObject rules = kycRules(country, null, null);
            List<Map<String, Object>> made = new ArrayList<>();
            for (int i = 0; c.body().has("supportingDocuments[" + i + "][type]"); i++) {
                String at = "supportingDocuments[" + i + "]", type = c.str(at + "[type]");
                JsonObject doc = null;
                for (JsonElement r : rules.getAsJsonArray("requirements"))
                    for (JsonElement d : r.getAsJsonObject().getAsJsonArray("documents")) if (s(d.getAsJsonObject(), "type").equals(type)) doc = d.getAsJsonObject();
                if (doc == null) throw new Fail(422, "A " + type + " is not accepted for numbers of " + country + ".");
                JsonElement file = c.body().get(at + "[attachment]");
                if (file == null || !file.isJsonObject() || file.getAsJsonObject().get("size").getAsLong() == 0
                        || !file.getAsJsonObject().has("contentType") || !s(file.getAsJsonObject(), "contentType").startsWith("image/"))
                    throw new Fail(422, "The " + s(doc, "name") + " needs a photo.");
                Map<String, String> given = new LinkedHashMap<>();
                for (int j = 0; c.body().has(at + "[attributes][" + j + "][key]"); j++) {
                    JsonElement v = c.body().has(at + "[attributes][" + j + "][value]") ? c.body().get(at + "[attributes][" + j + "][value]")
                            : c.body().get(at + "[attributes][" + j + "][value][0]");
                    given.put(c.str(at + "[attributes][" + j + "][key]"), v == null || !v.isJsonPrimitive() ? "" : v.getAsString());
                }
                String addressSid = given.remove(country.toLowerCase(Locale.ROOT) + "_address_sids");
                Map<String, Object> address = addressSid == null ? null : c.user.kyc.get(addressSid);
                if (address == null || !"address".equals(address.get("kind")) || !country.equals(address.get("countryCode")))
                    throw new Fail(422, "The " + country.toLowerCase(Locale.ROOT) + "_address_sids attribute must name an address given for a number of " + country + ".");
                kycCheck(doc, given, " of the " + s(doc, "name"));
                made.add(obj("kind", "document", "type", type, "address", addressSid, "attributes", given, "attachment", s(file.getAsJsonObject(), "filename")));
            }
            if (made.isEmpty()) throw new Fail(422, "The supportingDocuments field is required.");
            List<Object> sids = new ArrayList<>();
            for (Map<String, Object> d : made) {
                String sid = "RD" + UUID.randomUUID().toString().replace("-", "");
                c.user.kyc.put(sid, d);
                sids.add(sid);
            }
            return obj("sids", sids);
        });
        route("POST", "v7/second-phone/kyc/verification-request/{}/verify", true, c -> {
            // Nobody reviews a request here: it stays in process (pending) and is never approved by itself.
            Map<String, Object> request = kycRequest(c.user, c.arg(1));
            if (!List.of("required", "failed").contains(request.get("status"))) throw new Fail(422, "This verification request has already been submitted.");
            String country = (String) request.get("countryCode");
            Map<String, Object> endUser = c.user.kyc.get(c.str("endUserSid"));
            if (endUser == null || !"end-user".equals(endUser.get("kind")) || !country.equals(endUser.get("countryCode"))
                    || !request.get("endUserType").equals(endUser.get("type")))
                throw new Fail(422, "The endUserSid must name an end user of " + country + " of type " + request.get("endUserType") + ".");
            if (request.get("addressSid") == null) throw new Fail(422, "The address of this verification request has not been given.");
            JsonElement sids = c.body().get("supportingDocumentSids");
            if (sids == null || !sids.isJsonArray()) throw new Fail(422, "The supportingDocumentSids field must be a list.");
            List<Object> types = new ArrayList<>(), given = new ArrayList<>();
            for (JsonElement e : sids.getAsJsonArray()) {
                Map<String, Object> doc = e.isJsonPrimitive() ? c.user.kyc.get(e.getAsString()) : null;
                if (doc == null || !"document".equals(doc.get("kind")) || !request.get("addressSid").equals(doc.get("address")))
                    throw new Fail(422, "The supporting document " + e + " was not given for this verification request.");
                types.add(doc.get("type"));
                given.add(e.getAsString());
            }
            for (JsonElement e : kycRules(country, null, null).getAsJsonArray("requirements")) {
                JsonObject r = e.getAsJsonObject();
                boolean met = r.getAsJsonArray("documents").isEmpty();
                for (JsonElement d : r.getAsJsonArray("documents")) met |= types.contains(s(d.getAsJsonObject(), "type"));
                if (!met) throw new Fail(422, "The " + s(r, "name") + " is missing.");
            }
            request.put("status", "in-process");
            request.put("endUserSid", c.str("endUserSid"));
            request.put("documentSids", given);
            return obj("uuid", request.get("uuid"), "status", request.get("status"));
        });
        route("GET", "v[78]/second-phone/kyc/verification-request/{}/list", true, c -> {
            String status = c.arg(1);
            if (!List.of("all", "required", "in-process", "failed", "approved").contains(status))
                throw new Fail(422, "The status must be all, required, in-process, failed or approved.");
            int size = c.intQuery("pageSize", 10);
            if (size < 1) throw new Fail(422, "The pageSize parameter must be positive.");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : c.user.verifications) {
                if (list.size() == size || !(status.equals("all") || status.equals(r.get("status")))) continue;
                Map<String, Object> o = new LinkedHashMap<>(r);
                o.keySet().retainAll(List.of("uuid", "countryCode", "numberType", "endUserType", "status", "failureReason", "phoneNumberRef",
                        "requiredQuantity", "provider"));
                list.add(o);
            }
            return list;
        });
    }

    /**
     * The verification rules of a country's numbers (catalog kycRequirements), checked against the end-user type and
     * the number type when they are given; a country whose numbers need no verification is not found.
     */
    private JsonObject kycRules(String country, String endUserType, String numberType) {
        for (JsonElement e : catalog.getAsJsonObject("kycRequirements").getAsJsonArray("countries")) {
            JsonObject k = e.getAsJsonObject();
            if (!s(k, "country").equalsIgnoreCase(country)) continue;
            if (endUserType != null && !s(k, "endUserType").equals(endUserType))
                throw new Fail(422, "Numbers of " + s(k, "country") + " are verified for end users of type " + s(k, "endUserType") + ".");
            if (numberType != null && !k.getAsJsonArray("numberTypes").contains(new JsonPrimitive(numberType)))
                throw new Fail(404, "No verification is needed for " + numberType + " numbers of " + s(k, "country") + ".");
            return k;
        }
        throw new Fail(404, "Numbers of " + country.toUpperCase(Locale.ROOT) + " need no verification.");
    }

    /** The detailed fields [id, code, name] of a requirement or document, as the app reads them. */
    private static List<Object> kycFields(JsonObject owner) {
        List<Object> list = new ArrayList<>();
        for (JsonElement f : owner.getAsJsonArray("fields"))
            list.add(obj("id", f.getAsJsonArray().get(0).getAsInt(), "code", f.getAsJsonArray().get(1).getAsString(), "name", f.getAsJsonArray().get(2).getAsString()));
        return list;
    }

    /** Each field of [owner] must be given, nothing else may be, and a field whose code names a date takes a date. */
    private static void kycCheck(JsonObject owner, Map<String, String> given, String where) {
        List<String> codes = new ArrayList<>();
        for (JsonElement f : owner.getAsJsonArray("fields")) {
            String code = f.getAsJsonArray().get(1).getAsString(), name = f.getAsJsonArray().get(2).getAsString(), value = given.get(code);
            codes.add(code);
            if (value == null || value.isBlank()) throw new Fail(422, "The " + name + where + " is required.");
            if (code.contains("date")) {
                try {
                    java.time.LocalDate.parse(value.trim(), java.time.format.DateTimeFormatter.ofPattern("[uuuu-MM-dd][dd.MM.uuuu][dd/MM/uuuu]")
                            .withResolverStyle(java.time.format.ResolverStyle.STRICT));
                } catch (java.time.format.DateTimeParseException e) {
                    throw new Fail(422, "The " + name + where + " must be a date such as 1990-01-31 or 31.01.1990.");
                }
            }
        }
        for (String key : given.keySet()) if (!codes.contains(key)) throw new Fail(422, "The field " + key + where + " is not asked for.");
    }

    /** One of the user's verification requests. */
    private static Map<String, Object> kycRequest(User u, String uuid) {
        return u.verifications.stream().filter(r -> uuid.equals(r.get("uuid"))).findFirst()
                .orElseThrow(() -> new Fail(404, "Verification request not found."));
    }

    /** The payment providers' own routes: PayPal orders and vault tokens, Ecommpay renewals, cancelling, the card top-up's signature and check. */
    private void routesPaymentProviders() {
        // A PayPal order is an unpaid payment of PayPal's; its id is both the order id and the merchant payment id.
        java.util.function.Function<Payment, Object> order = p -> {
            p.provider = "paypal";
            return obj("orderId", p.id, "merchantPaymentId", p.id);
        };
        // The user's profile whose subscription has this id.
        java.util.function.BiFunction<User, Integer, Map<String, Object>> subscribed = (u, id) -> u.profiles.stream()
                .filter(p -> p.get("subscriptionUser") instanceof Map<?, ?> s && Objects.equals(s.get("id"), id)).findFirst()
                .orElseThrow(() -> new Fail(404, "Subscription not found."));
        route("POST", "v7/payment-providers/paypal/(purchase|top-up|subscribe)/profile", true, c -> {
            JsonObject plan = plan(c.str("paymentCode"));
            double price = price(c.user, plan, c.optStr("coupon"), c.path.group(1).equals("purchase"));
            // A subscription is charged to the PayPal account the user vaulted.
            if (c.path.group(1).equals("subscribe") && c.user.paypalPaymentToken == null) throw new Fail(422, "No PayPal account is vaulted for this user.");
            return order.apply(newPayment(c.user, c.path.group(1) + " " + s(plan, "paymentCode"), price));
        });
        route("POST", "v7/payment-providers/paypal/renew/profile", true, c -> {
            Map<String, Object> profile = subscribed.apply(c.user, (int) c.num("subscriptionId"));
            if (c.user.paypalPaymentToken == null) throw new Fail(422, "No PayPal account is vaulted for this user.");
            JsonObject plan = plan((String) profile.get("code"));
            return order.apply(newPayment(c.user, "renew " + s(plan, "paymentCode"), plan.get("price").getAsDouble()));
        });
        route("POST", "v7/payment-providers/paypal/top-up", true, c -> {
            double cents = c.num("amount");
            if (cents < 1 || cents != Math.floor(cents)) throw new Fail(422, "The amount must be a whole number of cents above 0.");
            return order.apply(newPayment(c.user, "balance top-up", cents / 100));
        });
        route("POST", "v7/payment-providers/paypal/order/{}/capture", true, c -> {
            Payment p = payments.get(c.arg(1));
            if (p == null || p.userId != c.user.id || !p.provider.equals("paypal")) throw new Fail(404, "Order not found.");
            if (!p.paid) throw new Fail(422, "The order has not been approved by the payer.");
            credit(c.user, p);
            return obj("merchantPaymentId", p.id);
        });
        route("POST", "v7/payment-providers/paypal/vault/setup-token", true, c -> {
            c.str("returnSuccessUrl");
            c.str("returnCancelUrl");
            String token = "ST-" + UUID.randomUUID();
            c.user.paypalSetupTokens.add(token);
            return obj("vaultSetupToken", token);
        });
        route("POST", "v7/payment-providers/paypal/vault/payment-token", true, c -> {
            if (!c.user.paypalSetupTokens.remove(c.str("vaultSetupToken"))) throw new Fail(404, "Setup token not found.");
            c.user.paypalPaymentToken = "PT-" + UUID.randomUUID();
            return obj("paymentToken", c.user.paypalPaymentToken);
        });

        // A renewal is a new unpaid payment of the subscription's plan, signed like a purchase.
        route("POST", "v7/payment-providers/ecommpay/renew/profile", true, c -> {
            Map<String, Object> profile = subscribed.apply(c.user, (int) c.num("subscriptionId"));
            String language = c.str("languageCode");
            JsonObject plan = plan((String) profile.get("code"));
            Payment p = newPayment(c.user, "renew " + s(plan, "paymentCode"), plan.get("price").getAsDouble());
            return signedRequest(c.user, p, plan, language, c.optStr("forcePaymentMethod"));
        });
        // Cancelling ends the subscription's renewals; its plan stays until it expires.
        route("POST", "v7/payment-providers/(ecommpay|paypal)/unsubscribe/profile", true, c -> {
            @SuppressWarnings("unchecked") Map<String, Object> sub =
                    (Map<String, Object>) subscribed.apply(c.user, (int) c.num("subscriptionUserId")).get("subscriptionUser");
            if (!c.path.group(1).equals(sub.get("subscriptionType"))) throw new Fail(422, "This subscription is not paid through " + c.path.group(1) + ".");
            if (!Boolean.TRUE.equals(sub.get("isActive"))) throw new Fail(422, "The subscription has already been cancelled.");
            sub.put("isActive", false);
            return null;
        });

        // The card top-up: the app makes the payment screen's parameters ("key:value;" pairs) and this server signs them,
        // keeping the payment unpaid under the app's payment id; the check after the screen credits it only once paid.
        route("POST", "v7/second-phone/ecommpay-signature", true, c -> {
            String data = c.str("data");
            double price = c.num("price");
            Map<String, String> params = new HashMap<>();
            for (String pair : data.split(";")) {
                int i = pair.indexOf(':');
                if (i > 0) params.put(pair.substring(0, i), pair.substring(i + 1));
            }
            String id = params.get("payment_id");
            if (id == null || !currency.equals(params.get("payment_currency"))) throw new Fail(422, "The data must name the payment_id and the currency " + currency + ".");
            if (price <= 0 || !String.valueOf(Math.round(price * 100)).equals(params.get("payment_amount")))
                throw new Fail(422, "The payment_amount must be the price in cents.");
            if (payments.containsKey(id)) throw new Fail(422, "The payment_id is already in use.");
            if (c.optStr("phone") != null) owned(c.user, c.optStr("phone"));
            payments.put(id, new Payment(id, c.user.id, "balance top-up", price));
            return obj("data", sign(data));
        });
        route("POST", "v7/second-phone/user-checks-his-payment", true, c -> {
            Payment p = payments.get(c.str("paymentId"));
            if (p == null || p.userId != c.user.id || !p.what.equals("balance top-up") || !p.provider.equals("ecommpay")) throw new Fail(404, "Payment not found.");
            if (!p.paid) throw new Fail(402, "The payment has not been paid; the balance is unchanged.");
            credit(c.user, p);
            return obj("balance", c.user.balance);
        });
    }

    /** A paid balance top-up goes to the user's balance once. */
    private static synchronized void credit(User u, Payment p) {
        if (p.what.equals("balance top-up") && p.paid && !p.credited) {
            p.credited = true;
            u.balance += p.amount;
        }
    }

    /** Owned numbers' call history and titles, eSIM titles, discount codes, purchase checks and the user's attribution. */
    private void routesNumbersAdmin() {

        route("GET", "v6/second-phone/calls-history", true, c -> {
            String mine = (String) owned(c.user, c.requiredQuery("phone")).get("phone");
            List<Object> calls = new ArrayList<>();
            for (Map<String, Object> call : c.user.calls) if (mine.equals(call.get("from")) || mine.equals(call.get("to"))) calls.add(call);
            return obj("calls", calls);
        });
        route("PATCH", "v6/second-phone/phones/{}", true, c -> {
            Map<String, Object> p = owned(c.user, c.arg(1));
            p.put("customTitle", customTitle(c.body().get("customTitle")));
            return obj("phone", p);
        });
        // Titles kept on the device go up in one list; every entry must name one of the user's numbers or eSIMs, and
        // none is set unless all are.
        route("POST", "v6/second-phone/phones/custom-title/bulk|v6/profile/custom-title/bulk", true, c -> {
            boolean phones = c.path.group().startsWith("v6/second-phone/");
            List<Map<String, Object>> owners = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (JsonElement e : c.list("customTitles")) {
                JsonElement key = e.isJsonObject() ? e.getAsJsonObject().get(phones ? "phone" : "icc") : null;
                if (key == null || !key.isJsonPrimitive() || key.getAsString().isBlank())
                    throw new Fail(422, "Each customTitles entry needs a" + (phones ? " phone." : "n icc."));
                owners.add(phones ? owned(c.user, key.getAsString()) : profile(c.user, key.getAsString()));
                titles.add(customTitle(e.getAsJsonObject().get("customTitle")));
            }
            for (int i = 0; i < owners.size(); i++) owners.get(i).put("customTitle", titles.get(i));
            return null;
        });

        // A discount code (the x-advertisement-code of a discount link) offers a plan of the catalogue at its percent off; the
        // user whose token loaded it is charged that price for the plan's purchase (loaded without a token, it waits under the
        // request's install id, X-identifier, for the temporary user made with that id).
        route("GET", "v6/bundles/discount", false, c -> {
            String code = c.headers.getFirst("x-advertisement-code");
            if (code == null || code.isBlank()) throw new Fail(422, "The x-advertisement-code header is required.");
            JsonObject discount = null;
            for (JsonObject d : each("discounts")) if (s(d, "code").equalsIgnoreCase(code.trim())) discount = d;
            if (discount == null) throw new Fail(404, "The discount code is not valid.");
            JsonObject plan = plan(s(discount, "paymentCode"));
            double price = plan.get("price").getAsDouble();
            double discounted = Math.round(price * (100 - discount.get("percent").getAsInt())) / 100.0;
            plan.addProperty("balance", discounted);
            User u = optionalUser(c.headers);
            String install = c.headers.getFirst("X-identifier");
            if (u != null) u.discounts.put(s(plan, "paymentCode"), discounted);
            else if (install != null && !install.isBlank()) installDiscounts.computeIfAbsent(install, k -> new ConcurrentHashMap<>()).put(s(plan, "paymentCode"), discounted);
            plan.addProperty("balanceCurrency", currency);
            return obj("discountBundle", plan);
        });

        // Whether the user holds the eSIM profile a payment bought: the profile once the payment is paid (and while the
        // user keeps it), else none.
        route("POST", "v[68]/profiles/check/purchased", true, c -> {
            Payment p = payments.get(c.str("paymentId"));
            if (p == null || p.userId != c.user.id) throw new Fail(404, "Payment not found.");
            deliver(c.user);
            return obj("profile", c.user.profiles.contains(p.profile) ? p.profile : null);
        });

        route("POST", "v8/user/attribution", true, c -> {
            for (String part : new String[]{"utm", "attributionData", "rawUrlParameters"}) {
                JsonElement e = c.body().get(part);
                if (e != null && !e.isJsonNull() && !e.isJsonObject()) throw new Fail(422, "The " + part + " field must be an object.");
            }
            c.user.attribution = c.body();
            return null;
        });
    }

    // ---- serving ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getRawPath();
            String host = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Host"), "").replaceAll(":\\d+$", "");
            // The chat page's own paths (widget, widget/messages) are served on its host only, the API under /api/.
            boolean chat = host.equals(CHAT_HOST) && path.startsWith("/widget");
            if (!path.startsWith("/api/") && !chat) throw new Fail(404, "Not found.");
            String p = path.substring(chat ? 1 : 5);
            Route route = null;
            Matcher m = null;
            for (Route r : routes) {
                Matcher mm = r.pattern().matcher(p);
                if (r.method().equals(ex.getRequestMethod()) && mm.matches() && r.pattern().pattern().startsWith("widget") == chat) {
                    route = r;
                    m = mm;
                    break;
                }
            }
            if (route == null) throw new Fail(404, "No such endpoint: " + ex.getRequestMethod() + " " + p);
            Call c = new Call(m, query(ex.getRequestURI().getRawQuery()), body(ex), ex.getRequestHeaders());
            if (route.needsUser()) c.user = user(c.headers);
            Object data;
            synchronized (this) {
                data = route.handler().on(c);
            }
            if (data instanceof Page page) {
                send(ex, 200, "text/html; charset=utf-8", page.html());
                return;
            }
            out = obj("status", 200, "data", data);
        } catch (Fail f) {
            code = f.code;
            Map<String, Object> refusal = obj("status", f.code, "code", f.appCode != null ? f.appCode : f.code, "message", f.getMessage(), "reason", f.getMessage());
            if (f.data != null) refusal.put("data", gson.toJson(f.data));
            out = refusal;
        } catch (RuntimeException e) {
            code = 500;
            out = obj("status", 500, "code", 500, "message", String.valueOf(e));
        }
        send(ex, code, "application/json; charset=utf-8", gson.toJson(out));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) return form(bytes, type);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.isBlank()) return null;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw new Fail(400, "The request body must be a JSON object.");
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail(400, "The request body is not valid JSON.");
        }
    }

    /** A multipart/form-data body as one JSON object: each text part under its name, each file part as {filename, contentType, size}. */
    private static JsonObject form(byte[] bytes, String type) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) throw new Fail(400, "The multipart body has no boundary.");
        JsonObject form = new JsonObject();
        for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                Matcher contentType = Pattern.compile("(?i)content-type:\\s*([^\\s;]+)").matcher(head);
                JsonObject f = new JsonObject();
                f.addProperty("filename", file.group(1));
                if (contentType.find()) f.addProperty("contentType", contentType.group(1));
                f.addProperty("size", value.length());
                form.add(name.group(1), f);
            } else form.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            q.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The user of the X-system-auth-token header; a token of an outside provider is refused. */
    private User user(Headers h) {
        String token = h.getFirst("X-system-auth-token");
        if (token == null || token.isBlank()) {
            if (h.getFirst("X-firebase") != null || h.getFirst("X-telegram") != null || h.getFirst("X-Binance-Auth-Token") != null)
                throw new Fail(403, "Sign-in through outside providers is not available on this server.");
            throw new Fail(401, "Unauthenticated.");
        }
        User u = users.get(token);
        if (u == null) throw new Fail(401, "Unauthenticated.");
        return u;
    }

    // ---- state helpers ----

    /** The price of a number for some months, less the discount of the user's tier (by the numbers they own). */
    private double numberPrice(JsonObject country, int months, int activeNumbers) {
        double full = country.get("price").getAsDouble() * months;
        return Math.round(full * (100 - tier(activeNumbers).get("discountPercent").getAsInt())) / 100.0;
    }

    /** The user of the request's token when it has a valid one, else null (routes that serve anyone). */
    private User optionalUser(Headers h) {
        String token = h.getFirst("X-system-auth-token");
        return token == null ? null : users.get(token);
    }

    /** The account an e-mail code is for: the request's X-firebase token, taken as it comes (no sign-in service checks it here). */
    private static String firebaseAccount(Call c) {
        String token = c.headers.getFirst("X-firebase");
        if (token == null || token.isBlank()) throw new Fail(401, "The X-firebase header is required.");
        return token;
    }

    private Object checkout(Call c, String what, double amount) {
        String method = c.str("paymentMethod");
        c.str("languageCode");
        if (each("paymentMethods").stream().noneMatch(m -> s(m, "code").equals(method)))
            throw new Fail(422, "The payment method is not supported.");
        Payment p = newPayment(c.user, what, amount);
        return obj("flow", "redirect", "effectiveProvider", method, "paymentId", p.id, "payUrl",
                "https://" + c.headers.getFirst("Host") + "/api/pay/" + p.id, "successUrl", c.str("successUrl"), "failureUrl", c.str("failureUrl"));
    }

    /**
     * The card payment screen's parameters of an unpaid payment of the plan, signed: the "key:value;" pairs of its
     * non-null parameters in key order (the string the payment SDK signs) and their signature; a subscription or its
     * renewal also carries its recurring terms (the plan's price every period of the plan's days, from the period's end).
     */
    private Object signedRequest(User u, Payment p, JsonObject plan, String language, String forcePaymentMethod) {
        Map<String, Object> request = obj("payment_id", p.id, "payment_description", p.what, "region_code", catalog.get("defaultCountry").getAsString(),
                "project_id", 0, "payment_currency", currency, "payment_amount", Math.round(p.amount * 100), "customer_id", u.id,
                "language_code", language, "force_payment_method", forcePaymentMethod);
        StringBuilder toSign = new StringBuilder();
        new java.util.TreeMap<>(request).forEach((k, v) -> { if (v != null) toSign.append(k).append(':').append(v).append(';'); });
        int days = plan.get("duration").getAsInt();
        Object recurring = p.what.matches("(subscribe|renew) .*") ? obj("register", true, "type", "R", "period", "D", "interval", days,
                "time", "00:00:00", "amount", Math.round(p.amount * 100), "start_date", java.time.LocalDate.now().plusDays(days)
                        .format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")), "scheduled_payment_id", p.id + "-next") : null;
        return obj("signedRequest", request, "stringToSign", toSign.toString(), "signature", sign(toSign.toString()), "applePayMerchantId", "",
                "recurring", recurring);
    }

    /** HMAC-SHA512 of the data with this server's signing key, Base64. */
    private String sign(String data) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA512");
            mac.init(new javax.crypto.spec.SecretKeySpec(signingKey, "HmacSHA512"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Payment newPayment(User u, String what, double amount) {
        Payment p = new Payment(UUID.randomUUID().toString(), u.id, what, amount);
        payments.put(p.id, p);
        return p;
    }

    /**
     * Hands each paid plan payment of the user ("purchase CODE" or "subscribe CODE") over as an eSIM profile of that plan,
     * once; a subscription payment gives the profile an active subscription that renews with the plan's period. The
     * profile's LPA string and lpaDisplay name the SM-DP+ address, its code is the activation code (the plan's code, which
     * renewals read back): the app joins them as "LPA:1$address$code".
     */
    private void deliver(User u) {
        for (Payment p : payments.values()) {
            Matcher m = Pattern.compile("(purchase|subscribe) (\\S+)").matcher(p.what);
            if (p.userId != u.id || !p.paid || p.delivered || !m.matches()) continue;
            p.delivered = true;
            JsonObject plan = plan(m.group(2));
            int id = ids.getAndIncrement(), days = plan.get("duration").getAsInt();
            long mb = plan.get("dataAmount").getAsLong(), now = System.currentTimeMillis(), end = now + days * 86_400_000L;
            String code = s(plan, "isoName2"), icc = String.format("8901%015d", id);
            List<Object> cover = new ArrayList<>();
            for (JsonElement e : plan.getAsJsonArray("countries")) {
                JsonObject k = e.getAsJsonObject();
                cover.add(obj("id", k.get("id").getAsInt(), "country", s(k, "country"), "iso_name2", s(k, "isoName2"), "iso_name", s(k, "isoName2"), "regionlist", List.of()));
            }
            Map<String, Object> subscription = m.group(1).equals("subscribe") ? obj("id", id, "subscriptionType", p.provider, "profile_id", id,
                    "transactionId", p.id, "isActive", true, "expires_date_ms", end, "purchase_date_ms", now, "period", days, "data_amount", mb, "price", p.amount) : null;
            u.profiles.add(obj("id", id, "icc", icc, "code", m.group(2), "lpa", "LPA:1$smdp.example.net", "lpaDisplay", "smdp.example.net", "image", "",
                    "title", s(plan, "name"), "isoName2", find("countries", "iso2", code) != null ? code : null, "balance", 0, "currency", currency,
                    "regionId", plan.get("regionId").getAsInt(), "bundleId", id, "providerType", s(plan, "providerType"), "bundleDays", days,
                    "totalVolumeBytes", mb * 1_048_576L, "usedVolumeBytes", 0, "startDate", date(now), "endDate", date(end), "purchaseDate", date(now),
                    "active", 1, "expired", 0, "subscriptionUser", subscription, "isWorldwide", plan.get("worldwide").getAsInt() == 1, "price", p.amount,
                    "isExpireViewed", 0, "coverage", cover));
            p.profile = u.profiles.get(u.profiles.size() - 1);
            // The fields its provider sets (catalog planProviders): a null one the profile does not have.
            JsonObject provider = catalog.getAsJsonObject("planProviders").getAsJsonObject(m.group(2));
            if (provider != null) provider.entrySet().forEach(f -> p.profile.put(f.getKey(), f.getValue().isJsonNull() ? null : f.getValue()));
        }
    }

    /** A time as the profile, number and message dates are written: "yyyy-MM-dd HH:mm:ss", UTC (the app parses that form). */
    private static final java.time.format.DateTimeFormatter DATE = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);

    /** A notice's time as the app reads it: "yyyy-MM-dd HH:mm", UTC. */
    private static final java.time.format.DateTimeFormatter MINUTE = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(java.time.ZoneOffset.UTC);

    private static String date(long ms) {
        return DATE.format(Instant.ofEpochMilli(ms));
    }

    /** The instant a time written by {@link #date} names. */
    public static Instant instant(String date) {
        return Instant.from(DATE.parse(date));
    }

    private Map<String, Object> profile(User u, String icc) {
        return u.profiles.stream().filter(p -> icc.equals(p.get("icc"))).findFirst().orElseThrow(() -> new Fail(404, "Profile not found."));
    }

    /** A title is a string; an empty one (the app clears a title so) leaves no title. */
    private static String customTitle(JsonElement e) {
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) throw new Fail(422, "The customTitle field must be a string.");
        return e.getAsString().isBlank() ? null : e.getAsString().trim();
    }

    /** An owned number, named with or without the leading '+' of its E.164 form (the app sends its digits alone). */
    private Map<String, Object> owned(User u, String phone) {
        String digits = phone.replaceFirst("^\\+", "");
        return u.phones.stream().filter(p -> ("+" + digits).equals(p.get("phone"))).findFirst().orElseThrow(() -> new Fail(404, "Phone number not found."));
    }

    private Map<String, Object> ownedById(User u, int id) {
        return u.phones.stream().filter(p -> Objects.equals(p.get("id"), id)).findFirst().orElseThrow(() -> new Fail(404, "Phone number not found."));
    }

    private Map<String, Object> userJson(User u) {
        int active = u.phones.size();
        return obj("firstName", "", "lastName", "", "mobileIdentifier", u.identifier, "id", String.valueOf(u.id), "balance", u.balance,
                "coinsBalance", u.coins, "isGlobalMuteOn", u.globalMute, "isKycExists", false, "twoFaEnabled", false,
                "dynamicDiscount", tier(active), "activePhoneNumbersCount", active, "hasBought", !u.profiles.isEmpty() || active > 0,
                "hasBinanceUser", false, "onboardingShouldBeShown", u.profiles.isEmpty() && active == 0, "contactEmail", u.contactEmail,
                "paymentMethods", obj("paypal", obj("hasPaymentToken", u.paypalPaymentToken != null)));
    }

    /** A calling token for one of the user's numbers (the calling SDK here is a stand-in that connects no call). */
    private static String callToken(User u, String phone) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString((u.token + ":" + phone).getBytes(StandardCharsets.UTF_8));
    }

    private static String initials(User u) {
        return u.contactEmail == null ? "" : u.contactEmail.substring(0, 1).toUpperCase();
    }

    private JsonObject tier(int activeNumbers) {
        for (JsonObject t : each("tiers"))
            if (t.get("from").getAsInt() <= activeNumbers && activeNumbers <= t.get("to").getAsInt()) return t;
        return each("tiers").get(0);
    }

    private Map<String, Object> offerJson(JsonObject k, JsonArray a) {
        List<String> caps = new ArrayList<>();
        k.getAsJsonArray("capabilities").forEach(e -> caps.add(e.getAsString()));
        return obj("addressRequirements", k.get("kyc").getAsBoolean() ? "local" : "none", "numberType", a.get(1).getAsString(),
                "locality", a.get(2).isJsonNull() ? null : a.get(2).getAsString(), "phoneNumber", a.get(0).getAsString(),
                "friendlyPhoneNumber", friendly(a.get(0).getAsString()), "capabilities", obj("voice", caps.contains("voice"), "SMS", caps.contains("sms"), "MMS", false),
                "isKycRequired", k.get("kyc").getAsBoolean(), "price", k.get("price").getAsDouble(), "countryIso", s(k, "code"),
                "coinsPrice", coins(k), "provider", "twilio", "isPartiallyHidden", false);
    }

    private Map<String, Object> ownedJson(User u, JsonObject k, JsonArray a, int months) {
        List<String> caps = new ArrayList<>();
        k.getAsJsonArray("capabilities").forEach(e -> caps.add(e.getAsString()));
        Instant now = Instant.now();
        return obj("id", ids.getAndIncrement(), "psid", UUID.randomUUID().toString(), "phone", a.get(0).getAsString(),
                "friendlyPhoneNumber", friendly(a.get(0).getAsString()), "countryCode", s(k, "code"), "numberType", a.get(1).getAsString(),
                "locality", a.get(2).isJsonNull() ? null : a.get(2).getAsString(), "userId", u.id, "status", 1, "isNotificationsEnabled", true,
                "sms", caps.contains("sms") ? 1 : 0, "voice", caps.contains("voice") ? 1 : 0, "social", 0, "autorenew", 0, "unread", 0, "isTest", 0,
                "price", String.valueOf(k.get("price").getAsDouble()), "coinsPrice", coins(k), "inSmsPrice", "0",
                "smsStatus", 1, "isExpired", 0, "expiredAt", date(now.plusSeconds(months * 30L * 86400).toEpochMilli()), "createdAt", date(now.toEpochMilli()),
                "updatedAt", date(now.toEpochMilli()), "subaccountId", 0, "provider", "twilio", "purchasedAt", date(now.toEpochMilli()));
    }

    private static String friendly(String e164) {
        String d = e164.substring(1);
        return d.startsWith("1") && d.length() == 11 ? "+1 (" + d.substring(1, 4) + ") " + d.substring(4, 7) + "-" + d.substring(7) : e164;
    }

    /** Whether numbers of a phone country take calls and SMS and one is on offer (a plan with a number comes with one). */
    private boolean callsAndSmsOnOffer(String code) {
        JsonObject k = find("phoneCountries", "code", code);
        if (k == null || !k.getAsJsonArray("capabilities").contains(new JsonPrimitive("sms"))
                || !k.getAsJsonArray("capabilities").contains(new JsonPrimitive("voice"))) return false;
        for (JsonElement n : k.getAsJsonArray("numbers")) if (offered.containsKey(n.getAsJsonArray().get(0).getAsString())) return true;
        return false;
    }

    /** What a call minute and a sent SMS to a destination cost (catalog callPrices): its country's, by ISO code or, for a number, by dial prefix; else the last entry's ("*", the rest of the world). */
    private JsonObject pricesTo(String code, String number) {
        List<JsonObject> all = each("callPrices");
        for (JsonObject d : all)
            if (code != null ? s(d, "code").equals(code) : d.has("prefix") && number.replaceFirst("^\\+", "").startsWith(d.get("prefix").getAsString())) return d;
        return all.get(all.size() - 1);
    }

    private JsonObject countryOf(String phone) {
        for (JsonObject k : each("phoneCountries"))
            for (JsonElement n : k.getAsJsonArray("numbers")) if (n.getAsJsonArray().get(0).getAsString().equals(phone)) return k;
        throw new Fail(404, "This number is no longer available.");
    }

    // ---- catalog helpers ----

    /**
     * A catalogue entry's coins (100 to the dollar in catalog.json) in the app's coins, one to the dollar: the app shows a
     * number's coinsPrice as its dollar price, takes the coin balance off it, and reads call and SMS coin prices, coin
     * products' coins and a 402's callPrice in the same coins.
     */
    private static double coins(JsonObject o) {
        return o.get("coins").getAsDouble() / 100;
    }

    private List<JsonObject> each(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : each(list)) if (o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** The countries a region covers (all of them for a worldwide one), or the country itself. */
    private List<Object> coverage(JsonObject owner) {
        List<Object> list = new ArrayList<>();
        for (JsonObject k : each("countries"))
            if (owner.has("iso2") ? k.get("id").equals(owner.get("id"))
                    : owner.get("worldwide").getAsBoolean() || k.get("regionId").getAsInt() == owner.get("id").getAsInt())
                list.add(obj("id", k.get("id").getAsInt(), "country", s(k, "name"), "isoName2", s(k, "iso2"), "image", "", "currency", currency));
        return list;
    }

    private double minPrice(JsonObject owner) {
        double min = Double.MAX_VALUE;
        for (JsonElement p : owner.getAsJsonArray("plans")) min = Math.min(min, p.getAsJsonArray().get(2).getAsDouble());
        return min;
    }

    /** The plans of a country or region, grouped by days: {"7": [bundle...], "30": [...]}. */
    private Map<String, List<Object>> bundles(JsonObject owner) {
        Map<String, List<Object>> map = new LinkedHashMap<>();
        for (JsonElement e : owner.getAsJsonArray("plans"))
            map.computeIfAbsent(String.valueOf(e.getAsJsonArray().get(1).getAsInt()), d -> new ArrayList<>()).add(bundle(owner, e.getAsJsonArray()));
        return map;
    }

    /** One plan [MB, days, price] of a country or region as a bundle. */
    private Map<String, Object> bundle(JsonObject owner, JsonArray a) {
        boolean country = owner.has("iso2");
        String code = country ? s(owner, "iso2") : s(owner, "code");
        int mb = a.get(0).getAsInt(), days = a.get(1).getAsInt();
        return obj("providerType", providerType(code + "-" + mb + "-" + days), "paymentCode", code + "-" + mb + "-" + days, "groupId", code,
                "name", s(owner, "name") + " " + (mb / 1024) + " GB " + days + " days", "isoName2", code, "price", a.get(2).getAsDouble(),
                "worldwide", !country && owner.get("worldwide").getAsBoolean() ? 1 : 0, "dataAmount", mb, "duration", days,
                "regionId", country ? owner.get("regionId").getAsInt() : owner.get("id").getAsInt(), "countries", coverage(owner), "currency", currency);
    }

    /** A worldwide plan that comes with a calls and SMS number of a phone country: its bundle, coded CODE-MB-DAYS-COUNTRY. */
    private Map<String, Object> numberBundle(JsonObject world, JsonArray plan, String country) {
        Map<String, Object> b = bundle(world, plan);
        b.put("paymentCode", b.get("paymentCode") + "-" + country);
        b.put("providerType", providerType((String) b.get("paymentCode")));
        b.put("name", b.get("name") + " + " + country + " number");
        b.put("extraCountryCode", country);
        return b;
    }

    /** The provider that serves a plan (catalog planProviders; ESIMGO for a plan not named there). */
    private String providerType(String paymentCode) {
        JsonObject p = catalog.getAsJsonObject("planProviders").getAsJsonObject(paymentCode);
        return p == null ? "ESIMGO" : s(p, "providerType");
    }

    private JsonObject worldwide() {
        for (JsonObject r : each("regions")) if (r.get("worldwide").getAsBoolean()) return r;
        throw new Fail(404, "Region not found.");
    }

    /**
     * Where a quiz plan is wanted: the region of the regionCode the quiz sends (its quizCode in the catalogue), else the
     * country of countryCode, else everywhere (the worldwide region).
     */
    private JsonObject quizOwner(Call c) {
        String region = c.optStr("regionCode"), country = c.optStr("countryCode");
        if (region != null) {
            for (JsonObject r : each("regions")) if (r.has("quizCode") && s(r, "quizCode").equals(region)) return r;
            throw new Fail(422, "The regionCode is not valid.");
        }
        if (country == null) return worldwide();
        JsonObject k = find("countries", "iso2", country.toUpperCase(Locale.ROOT));
        if (k == null) throw new Fail(404, "Country not found.");
        return k;
    }

    /**
     * A plan's price for a payment: its catalogue price, or for a purchase of a plan that a discount code loaded for the
     * user, the discounted price; for a payment that names a coupon, less the percentage of a mobile-data discount coupon
     * the user holds (a code the user does not hold is refused).
     */
    private double price(User u, JsonObject plan, String coupon, boolean purchase) {
        double price = plan.get("price").getAsDouble();
        if (purchase) price = u.discounts.getOrDefault(s(plan, "paymentCode"), price);
        if (coupon == null) return price;
        JsonObject payload = (JsonObject) u.coupons.stream().filter(h -> h.get("coupon").equals(coupon)).findFirst()
                .orElseThrow(() -> new Fail(422, "The coupon is not valid.")).get("payload");
        if (!payload.get("type").getAsString().equals("MOBILE_DATA_DISCOUNT")) return price;
        return Math.round(price * (100 - payload.get("discountPercentage").getAsDouble())) / 100.0;
    }

    /** The plan of a payment code of bundles(): {paymentCode, price}. */
    private JsonObject plan(String paymentCode) {
        for (String list : new String[]{"countries", "regions"})
            for (JsonObject owner : each(list))
                for (List<Object> group : bundles(owner).values())
                    for (Object b : group) {
                        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) b;
                        if (m.get("paymentCode").equals(paymentCode)) return gson.toJsonTree(m).getAsJsonObject();
                    }
        JsonObject world = worldwide();
        for (JsonElement p : world.getAsJsonArray("plansWithNumber"))
            for (JsonObject k : each("phoneCountries")) {
                Map<String, Object> b = numberBundle(world, p.getAsJsonArray(), s(k, "code"));
                if (b.get("paymentCode").equals(paymentCode)) return gson.toJsonTree(b).getAsJsonObject();
            }
        throw new Fail(422, "Unknown paymentCode.");
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
