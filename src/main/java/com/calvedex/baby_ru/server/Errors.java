/*
 * Turns numeric error codes into user-facing message text from the app's string resources.
 * getError covers the application's code blocks from 1xx through 9xx, plus 999. getNetworkError
 * covers HTTP statuses and two local connectivity codes. Both resolve text through the given
 * Context, so the text follows the current resource configuration, and a null Context throws
 * before any lookup. Each lookup falls back to a default message instead of failing on an unknown
 * code, while isAuthError needs no Context and only classifies a code.
 */
package com.calvedex.baby_ru.server;

import android.content.Context;

import com.calvedex.baby_ru.R;

public class Errors {
    /**
     * Hard-coded message text that needs no Context, unlike the resource lookups below, which read
     * strings from resources instead.
     */
    public static final String DEFAULT_ERROR = "Что-то пошло не так. Попробуй еще раз.";
    /**
     * Matches the code that getError handles explicitly with error_999, which is also the resource
     * it returns for unknown codes.
     */
    public static final int DEFAULT_ERROR_CODE = 999;
    /**
     * Resource id of the text getError returns both for code 999 and for any code without its own
     * case.
     */
    public static final int DEFAULT_ERROR_STRING_RES = R.string.error_999;

    /**
     * Looks up the message for an application error code in a single switch. Each case returns at
     * once, so nothing falls through between cases. For example, 105 resolves error_105, while 107
     * has no case, falls to the default and yields error_999.
     */
    public static String getError(int code, Context context) {

        switch (code) {
            // Codes 100 to 106 each map to the resource with the same number, and 107 to 109 have
            // no case.
            case 100: {
                return context.getResources().getString(R.string.error_100);
            }

            case 101: {
                return context.getResources().getString(R.string.error_101);
            }

            case 102: {
                return context.getResources().getString(R.string.error_102);
            }

            case 103: {
                return context.getResources().getString(R.string.error_103);
            }

            case 104: {
                return context.getResources().getString(R.string.error_104);
            }

            case 105: {
                return context.getResources().getString(R.string.error_105);
            }

            case 106: {
                return context.getResources().getString(R.string.error_106);
            }

            // Codes 110 to 120 continue the block, each returning its same-numbered resource.
            case 110: {
                return context.getResources().getString(R.string.error_110);
            }

            case 111: {
                return context.getResources().getString(R.string.error_111);
            }

            case 112: {
                return context.getResources().getString(R.string.error_112);
            }

            case 113: {
                return context.getResources().getString(R.string.error_113);
            }

            case 114: {
                return context.getResources().getString(R.string.error_114);
            }

            case 115: {
                return context.getResources().getString(R.string.error_115);
            }

            case 116: {
                return context.getResources().getString(R.string.error_116);
            }

            case 117: {
                return context.getResources().getString(R.string.error_117);
            }

            case 118: {
                return context.getResources().getString(R.string.error_118);
            }

            case 119: {
                return context.getResources().getString(R.string.error_119);
            }

            case 120: {
                return context.getResources().getString(R.string.error_120);
            }

            case 121: {
                return context.getResources().getString(R.string.error_124);
            }

            // Codes 122 to 133 return their same-numbered resources. Codes 134 to 138 have no case
            // and get the default text.
            case 122: {
                return context.getResources().getString(R.string.error_122);
            }

            case 123: {
                return context.getResources().getString(R.string.error_123);
            }

            case 124: {
                return context.getResources().getString(R.string.error_124);
            }

            case 125: {
                return context.getResources().getString(R.string.error_125);
            }

            case 126: {
                return context.getResources().getString(R.string.error_126);
            }

            case 127: {
                return context.getResources().getString(R.string.error_127);
            }

            case 128: {
                return context.getResources().getString(R.string.error_128);
            }

            case 129: {
                return context.getResources().getString(R.string.error_129);
            }

            case 130: {
                return context.getResources().getString(R.string.error_130);
            }

            case 131: {
                return context.getResources().getString(R.string.error_131);
            }

            case 132: {
                return context.getResources().getString(R.string.error_132);
            }

            case 133: {
                return context.getResources().getString(R.string.error_133);
            }

            // Codes 139 and 140 are the last 1xx codes handled, and 141 to 199 fall to the
            // default.
            case 139: {
                return context.getResources().getString(R.string.error_139);
            }

            case 140: {
                return context.getResources().getString(R.string.error_140);
            }

            // The 2xx block runs without gaps from 200 to 232, each code returning its
            // same-numbered resource.
            case 200: {
                return context.getResources().getString(R.string.error_200);
            }

            case 201: {
                return context.getResources().getString(R.string.error_201);
            }

            case 202: {
                return context.getResources().getString(R.string.error_202);
            }

            case 203: {
                return context.getResources().getString(R.string.error_203);
            }

            case 204: {
                return context.getResources().getString(R.string.error_204);
            }

            case 205: {
                return context.getResources().getString(R.string.error_205);
            }

            case 206: {
                return context.getResources().getString(R.string.error_206);
            }

            case 207: {
                return context.getResources().getString(R.string.error_207);
            }

            case 208: {
                return context.getResources().getString(R.string.error_208);
            }

            case 209: {
                return context.getResources().getString(R.string.error_209);
            }

            case 210: {
                return context.getResources().getString(R.string.error_210);
            }

            case 211: {
                return context.getResources().getString(R.string.error_211);
            }

            case 212: {
                return context.getResources().getString(R.string.error_212);
            }

            case 213: {
                return context.getResources().getString(R.string.error_213);
            }

            case 214: {
                return context.getResources().getString(R.string.error_214);
            }

            case 215: {
                return context.getResources().getString(R.string.error_215);
            }

            case 216: {
                return context.getResources().getString(R.string.error_216);
            }

            case 217: {
                return context.getResources().getString(R.string.error_217);
            }

            case 218: {
                return context.getResources().getString(R.string.error_218);
            }

            case 219: {
                return context.getResources().getString(R.string.error_219);
            }

            case 220: {
                return context.getResources().getString(R.string.error_220);
            }

            case 221: {
                return context.getResources().getString(R.string.error_221);
            }

            case 222: {
                return context.getResources().getString(R.string.error_222);
            }

            case 223: {
                return context.getResources().getString(R.string.error_223);
            }

            case 224: {
                return context.getResources().getString(R.string.error_224);
            }

            case 225: {
                return context.getResources().getString(R.string.error_225);
            }

            case 226: {
                return context.getResources().getString(R.string.error_226);
            }

            case 227: {
                return context.getResources().getString(R.string.error_227);
            }

            case 228: {
                return context.getResources().getString(R.string.error_228);
            }

            case 229: {
                return context.getResources().getString(R.string.error_229);
            }

            case 230: {
                return context.getResources().getString(R.string.error_230);
            }

            case 231: {
                return context.getResources().getString(R.string.error_231);
            }

            case 232: {
                return context.getResources().getString(R.string.error_232);
            }

            // Codes 300 to 311 map one-to-one, and higher codes in this hundred fall to the
            // default.
            case 300: {
                return context.getResources().getString(R.string.error_300);
            }

            case 301: {
                return context.getResources().getString(R.string.error_301);
            }

            case 302: {
                return context.getResources().getString(R.string.error_302);
            }

            case 303: {
                return context.getResources().getString(R.string.error_303);
            }

            case 304: {
                return context.getResources().getString(R.string.error_304);
            }

            case 305: {
                return context.getResources().getString(R.string.error_305);
            }

            case 306: {
                return context.getResources().getString(R.string.error_306);
            }

            case 307: {
                return context.getResources().getString(R.string.error_307);
            }

            case 308: {
                return context.getResources().getString(R.string.error_308);
            }

            case 309: {
                return context.getResources().getString(R.string.error_309);
            }

            case 310: {
                return context.getResources().getString(R.string.error_310);
            }

            case 311: {
                return context.getResources().getString(R.string.error_311);
            }

            // Codes 400 to 405 share numbers with HTTP statuses but return error_4xx resources,
            // not the http_error_ ones used by getNetworkError. Passing an HTTP status here
            // therefore gives different text.
            case 400: {
                return context.getResources().getString(R.string.error_400);
            }

            case 401: {
                return context.getResources().getString(R.string.error_401);
            }

            case 402: {
                return context.getResources().getString(R.string.error_402);
            }

            case 403: {
                return context.getResources().getString(R.string.error_403);
            }

            case 404: {
                return context.getResources().getString(R.string.error_404);
            }

            case 405: {
                return context.getResources().getString(R.string.error_405);
            }

            // Codes 500 to 515 map one-to-one. As in the 4xx block, these are separate from
            // getNetworkError's HTTP 5xx strings.
            case 500: {
                return context.getResources().getString(R.string.error_500);
            }

            case 501: {
                return context.getResources().getString(R.string.error_501);
            }

            case 502: {
                return context.getResources().getString(R.string.error_502);
            }

            case 503: {
                return context.getResources().getString(R.string.error_503);
            }

            case 504: {
                return context.getResources().getString(R.string.error_504);
            }

            case 505: {
                return context.getResources().getString(R.string.error_505);
            }

            case 506: {
                return context.getResources().getString(R.string.error_506);
            }

            case 507: {
                return context.getResources().getString(R.string.error_507);
            }

            case 508: {
                return context.getResources().getString(R.string.error_508);
            }

            case 509: {
                return context.getResources().getString(R.string.error_509);
            }

            case 510: {
                return context.getResources().getString(R.string.error_510);
            }

            case 511: {
                return context.getResources().getString(R.string.error_511);
            }

            case 512: {
                return context.getResources().getString(R.string.error_512);
            }

            case 513: {
                return context.getResources().getString(R.string.error_513);
            }

            case 514: {
                return context.getResources().getString(R.string.error_514);
            }

            case 515: {
                return context.getResources().getString(R.string.error_515);
            }

            // Codes 600 to 609 each return their same-numbered resource, and 610 onward gets the
            // default.
            case 600: {
                return context.getResources().getString(R.string.error_600);
            }

            case 601: {
                return context.getResources().getString(R.string.error_601);
            }

            case 602: {
                return context.getResources().getString(R.string.error_602);
            }

            case 603: {
                return context.getResources().getString(R.string.error_603);
            }

            case 604: {
                return context.getResources().getString(R.string.error_604);
            }

            case 605: {
                return context.getResources().getString(R.string.error_605);
            }

            case 606: {
                return context.getResources().getString(R.string.error_606);
            }

            case 607: {
                return context.getResources().getString(R.string.error_607);
            }

            case 608: {
                return context.getResources().getString(R.string.error_608);
            }

            case 609: {
                return context.getResources().getString(R.string.error_609);
            }

            // Codes 700 to 703 map one-to-one, then the block skips to 707, so 704 to 706 get the
            // default text.
            case 700: {
                return context.getResources().getString(R.string.error_700);
            }

            case 701: {
                return context.getResources().getString(R.string.error_701);
            }

            case 702: {
                return context.getResources().getString(R.string.error_702);
            }

            case 703: {
                return context.getResources().getString(R.string.error_703);
            }

            case 707: {
                return context.getResources().getString(R.string.error_707);
            }

            // Codes 800 to 805 each return their same-numbered resource.
            case 800: {
                return context.getResources().getString(R.string.error_800);
            }

            case 801: {
                return context.getResources().getString(R.string.error_801);
            }

            case 802: {
                return context.getResources().getString(R.string.error_802);
            }

            case 803: {
                return context.getResources().getString(R.string.error_803);
            }

            case 804: {
                return context.getResources().getString(R.string.error_804);
            }

            case 805: {
                return context.getResources().getString(R.string.error_805);
            }

            // Codes 900 to 902 and 905 to 908 are handled, while 903 and 904 have no case and fall
            // to the default.
            case 900: {
                return context.getResources().getString(R.string.error_900);
            }

            case 901: {
                return context.getResources().getString(R.string.error_901);
            }

            case 902: {
                return context.getResources().getString(R.string.error_902);
            }

            case 905: {
                return context.getResources().getString(R.string.error_905);
            }

            case 906: {
                return context.getResources().getString(R.string.error_906);
            }

            case 907: {
                return context.getResources().getString(R.string.error_907);
            }

            case 908: {
                return context.getResources().getString(R.string.error_908);
            }

            // An explicit 999 returns the same resource as the default branch, so the text alone
            // cannot tell a 999 from an unknown code.
            case 999: {
                return context.getResources().getString(R.string.error_999);
            }

            // Any code without a case ends here, such as 0, a negative value or 1000.
            default: {
                return context.getResources().getString(R.string.error_999); // unknown error
            }
        }
    }

    /**
     * Maps an HTTP status, or the local codes 1000 and 1001, to an http_ resource. Unlike
     * getError, its fallback is the HTTP 500 text: 418 and 501 have no case, so both return
     * http_error_500, the same as an actual 500.
     */
    public static String getNetworkError(int code, Context context) {

        switch (code) {
            // Each listed status returns its same-numbered http_error_ resource, and 402, 406 and
            // 407 are not listed.
            case 400: {
                return context.getResources().getString(R.string.http_error_400);
            }

            case 401: {
                return context.getResources().getString(R.string.http_error_401);
            }

            case 403: {
                return context.getResources().getString(R.string.http_error_403);
            }

            case 404: {
                return context.getResources().getString(R.string.http_error_404);
            }

            case 405: {
                return context.getResources().getString(R.string.http_error_405);
            }

            // 408 is the only status here without a case in getError's 4xx block, where codes stop
            // at 405.
            case 408: {
                return context.getResources().getString(R.string.http_error_408);
            }

            case 500: {
                return context.getResources().getString(R.string.http_error_500);
            }

            case 502: {
                return context.getResources().getString(R.string.http_error_502);
            }

            case 503: {
                return context.getResources().getString(R.string.http_error_503);
            }

            case 504: {
                return context.getResources().getString(R.string.http_error_504);
            }

            // Codes 1000 and 1001 lie outside the HTTP range, and both return the same no-internet
            // text.
            case 1000: {
                return context.getResources().getString(R.string.http_no_internet);
            }

            case 1001: {
                return context.getResources().getString(R.string.http_no_internet);
            }

            // Unlisted statuses get the server-error text rather than a generic one, including
            // successful ones such as 200.
            default: {
                return context.getResources().getString(R.string.http_error_500);
            }
        }
    }

    /**
     * Classifies a code as an authentication error without needing a Context. The result does not
     * depend on whether getError has text for the code.
     */
    public static boolean isAuthError(int code) {
        switch (code) {
            // Exactly 112, 113, 114, 117 and 118 return true. 115 and 116 sit between them and
            // return false.
            case 112: {
                return true;
            }

            case 113: {
                return true;
            }

            case 114: {
                return true;
            }

            case 117: {
                return true;
            }

            case 118: {
                return true;
            }
        }

        // Every other code reaches this line, because the switch has no default branch and its
        // cases only return true.
        return false;
    }
}
