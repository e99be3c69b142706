/*
 * Turns a two-letter lowercase language code, in the ISO 639-1 style, into an English display name
 * through one String switch. Matching is exact: there is no trimming or case folding, so "EN", "
 * en" or a tag such as "en-US" all fall through to "N/A". The result is never null, so callers can
 * put it in a view directly. A null id, however, throws NullPointerException when the switch
 * evaluates it.
 */
package app.core;

/**
 * Declared abstract, so callers use the static method without creating an instance.
 */
public abstract class LanguageNames {

    /**
     * id must be only the language part of a locale; any region or script suffix must be removed
     * first, or the lookup misses.
     */
    public static String getLanguageName(String id) {
        // A String switch compares hash codes and then equals, so lookup does not test every label
        // in turn. Each label must stay unique or the class does not compile.
        switch (id) {
            // Labels are ordered alphabetically by code, which eases finding and adding entries
            // but has no effect on lookup.
            case "aa":
                return "Afar";
            case "ab":
                return "Abkhazian";
            case "ae":
                return "Avestan";
            case "af":
                return "Afrikaans";
            case "ak":
                return "Akan";
            case "am":
                return "Amharic";
            case "an":
                return "Aragonese";
            case "ar":
                return "Arabic";
            case "as":
                return "Assamese";
            case "av":
                return "Avaric";
            case "az":
                return "Azerbaijani";
            case "ba":
                return "Bashkir";
            case "be":
                return "Belarusian";
            case "bg":
                return "Bulgarian";
            case "bh":
                return "Bihari";
            case "bi":
                return "Bislama";
            case "bm":
                return "Bambara";
            case "bn":
                return "Bengali";
            case "bo":
                return "Tibetan";
            case "br":
                return "Breton";
            case "bs":
                return "Bosnian";
            case "ca":
                // Where a language has several English names, they are joined with a comma and a
                // space in one string.
                return "Catalan, Valencian";
            case "ce":
                return "Chechen";
            case "ch":
                return "Chamorro";
            case "co":
                return "Corsican";
            case "cr":
                return "Cree";
            case "cs":
                return "Czech";
            case "cu":
                // This entry embeds newline characters, so it spans several lines wherever the
                // text view honours line breaks.
                return "Church Slavic,\n Church Slavonic,\n Old Church Slavonic, \nOld Slavonic,\n Old Bulgarian";
            case "cv":
                return "Chuvash";
            case "cy":
                return "Welsh";
            case "da":
                return "Danish";
            case "de":
                return "German";
            case "dv":
                return "Divehi, Dhivehi, Maldivian";
            case "dz":
                return "Dzongkha";
            case "ee":
                return "Ewe";
            case "el":
                // Qualifiers such as "(modern)" are part of the returned text, not separate data.
                return "Greek (modern)";
            case "en":
                return "English";
            case "eo":
                return "Esperanto";
            case "es":
                return "Spanish, Castilian";
            case "et":
                return "Estonian";
            case "eu":
                return "Basque";
            case "fa":
                return "Persian";
            case "ff":
                return "Fulah";
            case "fi":
                return "Finnish";
            case "fj":
                return "Fijian";
            case "fo":
                return "Faroese";
            case "fr":
                return "French";
            case "fy":
                return "Western Frisian";
            case "ga":
                return "Irish";
            case "gd":
                // Another entry with embedded newlines; ro and si also return multi-line text.
                return "Gaelic,\n Scottish Gaelic";
            case "gl":
                return "Galician";
            case "gn":
                // Letters such as í need the source to be compiled as UTF-8; another source
                // encoding would garble the returned name.
                return "Guaraní";
            case "gu":
                return "Gujarati";
            case "gv":
                return "Manx";
            case "ha":
                return "Hausa";
            case "he":
                // Only the current code he is listed. Older codes that some Java runtimes still
                // report from Locale, such as iw, in and ji, are absent and return "N/A".
                return "Hebrew (modern)";
            case "hi":
                return "Hindi";
            case "ho":
                return "Hiri Motu";
            case "hr":
                return "Croatian";
            case "ht":
                return "Haitian, Haitian Creole";
            case "hu":
                return "Hungarian";
            case "hy":
                return "Armenian";
            case "hz":
                return "Herero";
            case "ia":
                return "Interlingua";
            case "id":
                return "Indonesian";
            case "ie":
                return "Interlingue";
            case "ig":
                return "Igbo";
            case "ii":
                return "Sichuan Yi, Nuosu";
            case "ik":
                return "Inupiaq";
            case "io":
                return "Ido";
            case "is":
                return "Icelandic";
            case "it":
                return "Italian";
            case "iu":
                return "Inuktitut";
            case "ja":
                return "Japanese";
            case "jv":
                return "Javanese";
            case "ka":
                return "Georgian";
            case "kg":
                return "Kongo";
            case "ki":
                return "Kikuyu, Gikuyu";
            case "kj":
                return "Kuanyama, Kwanyama";
            case "kk":
                return "Kazakh";
            case "kl":
                return "Kalaallisut, Greenlandic";
            case "km":
                return "Central Khmer";
            case "kn":
                return "Kannada";
            case "ko":
                return "Korean";
            case "kr":
                return "Kanuri";
            case "ks":
                return "Kashmiri";
            case "kv":
                return "Komi";
            case "kw":
                return "Cornish";
            case "ky":
                return "Kirghiz, Kyrgyz";
            case "la":
                return "Latin";
            case "lb":
                return "Luxembourgish, Letzeburgesch";
            case "lg":
                return "Ganda";
            case "li":
                return "Limburgan, Limburger, Limburgish";
            case "ln":
                return "Lingala";
            case "lo":
                return "Lao";
            case "lt":
                return "Lithuanian";
            case "lu":
                return "Luba-Katanga";
            case "lv":
                return "Latvian";
            case "mg":
                return "Malagasy";
            case "mh":
                return "Marshallese";
            case "mi":
                return "Maori";
            case "mk":
                return "Macedonian";
            case "ml":
                return "Malayalam";
            case "mn":
                return "Mongolian";
            case "mr":
                return "Marathi";
            case "ms":
                return "Malay";
            case "mt":
                return "Maltese";
            case "my":
                return "Burmese";
            case "na":
                return "Nauru";
            case "nb":
                // nb, nn and no are three separate keys with distinct names; a caller holding one
                // of them gets only that name.
                return "Norwegian Bokmål";
            case "nd":
                return "North Ndebele";
            case "ne":
                return "Nepali";
            case "ng":
                return "Ndonga";
            case "nl":
                return "Dutch, Flemish";
            case "nn":
                return "Norwegian Nynorsk";
            case "no":
                return "Norwegian";
            case "nr":
                return "South Ndebele";
            case "nv":
                return "Navajo, Navaho";
            case "ny":
                return "Chichewa, Chewa, Nyanja";
            case "oc":
                return "Occitan";
            case "oj":
                return "Ojibwa";
            case "om":
                return "Oromo";
            case "or":
                return "Oriya";
            case "os":
                return "Ossetian, Ossetic";
            case "pa":
                return "Panjabi, Punjabi";
            case "pi":
                return "Pali";
            case "pl":
                return "Polish";
            case "ps":
                return "Pashto, Pushto";
            case "pt":
                return "Portuguese";
            case "qu":
                return "Quechua";
            case "rm":
                return "Romansh";
            case "rn":
                return "Rundi";
            case "ro":
                return "Romanian,\n Moldavian,\n Moldovan";
            case "ru":
                return "Russian";
            case "rw":
                return "Kinyarwanda";
            case "sa":
                return "Sanskrit";
            case "sc":
                return "Sardinian";
            case "sd":
                return "Sindhi";
            case "se":
                return "Northern Sami";
            case "sg":
                return "Sango";
            case "si":
                return "Sinhala,\n Sinhalese";
            case "sk":
                return "Slovak";
            case "sl":
                return "Slovenian";
            case "sm":
                return "Samoan";
            case "sn":
                return "Shona";
            case "so":
                return "Somali";
            case "sq":
                return "Albanian";
            case "sr":
                return "Serbian";
            case "ss":
                return "Swati";
            case "st":
                return "Southern Sotho";
            case "su":
                return "Sundanese";
            case "sv":
                return "Swedish";
            case "sw":
                return "Swahili";
            case "ta":
                return "Tamil";
            case "te":
                return "Telugu";
            case "tg":
                return "Tajik";
            case "th":
                return "Thai";
            case "ti":
                return "Tigrinya";
            case "tk":
                return "Turkmen";
            case "tl":
                return "Tagalog";
            case "tn":
                return "Tswana";
            case "to":
                return "Tonga";
            case "tr":
                return "Turkish";
            case "ts":
                return "Tsonga";
            case "tt":
                return "Tatar";
            case "tw":
                return "Twi";
            case "ty":
                return "Tahitian";
            case "ug":
                return "Uighur, Uyghur";
            case "uk":
                return "Ukrainian";
            case "ur":
                return "Urdu";
            case "uz":
                return "Uzbek";
            case "ve":
                return "Venda";
            case "vi":
                return "Vietnamese";
            case "vo":
                return "Volapük";
            case "wa":
                return "Walloon";
            case "wo":
                return "Wolof";
            case "xh":
                return "Xhosa";
            case "yi":
                return "Yiddish";
            case "yo":
                return "Yoruba";
            case "za":
                return "Zhuang, Chuang";
            // One entry covers every Chinese variety; script and region are not distinguished,
            // since the keys are two letters only.
            case "zh":
                return "Chinese";
            case "zu":
                return "Zulu";
            // Reached for unknown codes, the empty string and any other casing or spacing; the
            // literal "N/A" comes back instead of null.
            default:
                return "N/A";
        }
    }
}
