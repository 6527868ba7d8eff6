package com.lorvetro.galaxy.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 对 String 的扩展工具类
 * 
 * 
 */
public final class StringUtil extends StringUtils {
	/**
	 * Holds the result of the last initSize call, shared by every thread; isEmpty and isNotEmpty
	 * set and read it under the class lock, so concurrent callers do not see each other's value.
	 */
	private static int size=0;
	private static final String[] SIMPLIFIED_CASE = {"〇","一","二","三","四","五","六","七","八","九","十"};
	private static final String[] TRADITIONAL_CASE ={"零","壹","贰","叁","肆","伍","陆","柒","捌","玖","拾"};

	private static final String PATTERN_EMPTY_FULL = "[\u4e00-\u9fa5]";// 判断是否为中文字符
	private static final String PATTERN_EMPTY_CHARACTER ="\\s*|\t|\r|\n";

	public static final String EMPTY = "";
	public static final String[] EMPTY_STRING_ARRAY = new String[0];
	public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
	public static final String CODE_ISO8859_1 = "ISO8859_1";
	public static final String CODE_GB2312 = "GB2312";
	public static final String CODE_GBK = "GBK";
	public static final String CODE_UTF_8 = "UTF-8";

	private StringUtil() {

	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param object
	 * @return
	 */
	public static synchronized boolean isEmpty(Object object) {
		initSize(object);
		return size == 0;
	}

	/**
	 * 判断字符串是否非空
	 * 
	 * @param object
	 * @return
	 */
	public static synchronized boolean isNotEmpty(Object object) {
		initSize(object);
		return size != 0;
	}

	@SuppressWarnings("rawtypes")
	private static void initSize(Object object) {

		if (object == null) {
			size = 0;
		} else if (object instanceof String) {
			// Only the blank test matters for strings, so any non-blank string counts as size 1
			// whatever its length.
			size=isBlank((String)object)?0:1;
		} else if (object instanceof Collection) {
			size=((Collection) object).size();
		} else if (object instanceof Map) {
			size=((Map) object).size();
		} else if (object instanceof Object[]) {
			Object[] objectArray = (Object[]) object;
			size=objectArray.length;
		} else {
			// Any other object, including numbers and zero, counts as non-empty.
			size=1;
		}
	}
	/**
	 * 验证字符串是否为空的沟通方法
	 * 
	 * @param str
	 *            被检查字符串
	 * @return 如果字符串为null、空串或只含空白字符则返回为true，否则为false
	 */
	public static boolean isBlank(String str) {
		int strLen;
		// The assignment inside the condition runs only when str is not null, so strLen is set
		// before the loop.
		if ((str == null) || ((strLen = str.length()) == 0)) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (Character.isWhitespace(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 验证字符串是否非空的沟通方法
	 * 
	 * @param str
	 *            被检查字符串
	 * @return 与isBlank()结果相反
	 */
	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/**
	 * 获取文件扩展名
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 返回文件扩展名
	 */
	public static String getFileExtendName(String filePath) {
		String extendName = null;
		// Takes the text after the last dot, trimmed and upper-cased, so "a.tar.gz" gives "GZ";
		// with no dot the result is null, and a null path throws.
		if (filePath.lastIndexOf(".") != -1) {
			extendName = filePath.substring(filePath.lastIndexOf(".") + 1).trim().toUpperCase();
		}
		return extendName;
	}

	/**
	 * <p>
	 * Strips whitespace from the start and end of a String.
	 * </p>
	 * 
	 * <p>
	 * This is similar to {@link #trim(String)} but removes whitespace. Whitespace is defined by {@link Character#isWhitespace(char)}.
	 * </p>
	 * 
	 * <p>
	 * A <code>null</code> or blank input String returns an empty String.
	 * </p>
	 * 
	 * <pre>
	 * StringUtil.strip(null)     = ""
	 * StringUtil.strip("")       = ""
	 * StringUtil.strip("   ")    = ""
	 * StringUtil.strip("abc")    = "abc"
	 * StringUtil.strip("  abc")  = "abc"
	 * StringUtil.strip("abc  ")  = "abc"
	 * StringUtil.strip(" abc ")  = "abc"
	 * StringUtil.strip(" ab c ") = "ab c"
	 * </pre>
	 * 
	 * @param str
	 *            the String to remove whitespace from, may be null
	 * @return the stripped String, empty String if null or blank String input
	 */
	public static String strip(String str) {
		// Blank input also returns "" here, since isEmpty treats whitespace-only strings as empty.
		if (isEmpty(str)) {
			return "";
		}

		int start = 0;
		int end = str.length();

		while ((start != end) && Character.isWhitespace(str.charAt(start))) {
			start++;
		}

		while ((start != end) && Character.isWhitespace(str.charAt(end - 1))) {
			end--;
		}
		return str.substring(start, end);
	}

	/**
	 * 
	 * 去掉字符串空格
	 * 
	 * @param str
	 * @return
	 */
	public static String stripAll(String str) {

		String dest = "";
		Pattern p = Pattern.compile(PATTERN_EMPTY_FULL);

		Matcher m = p.matcher(str);

		// Only strings holding at least one Chinese character have all whitespace removed; others
		// are only trimmed at the ends. A null str throws at the matcher before the later null
		// check is reached.
		if (m.find()) {
			if (str != null) {
				p = Pattern.compile(PATTERN_EMPTY_CHARACTER);
				// Turns the full-width space into an ASCII space so the whitespace pattern removes
				// it too.
				str = str.replace('　', ' ');
				Matcher matcher = p.matcher(str);
				dest = matcher.replaceAll("");
			}
		} else {
			dest = str.trim();
		}
		return dest;
	}

	/**
	 * 给一个默认值
	 * 
	 * @param object
	 * @param defaultValue
	 * @return
	 */
	public static Object setDefaultIfEmpty(Object object, Object defaultValue) {
		return isEmpty(object) ? defaultValue : object;
	}

	/**
	 * 计算字符串的MD5摘要，并以Base64编码返回
	 * 
	 * @param msg
	 * @return
	 */
	public static String md5(String msg) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Encodes with the platform default charset, so the same text can digest differently
			// on machines with other defaults.
			byte[] b = md.digest(msg.getBytes());
			return Base64.getEncoder().encodeToString(b);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 获取长字符串，长度达到length时截取前length个字符，并在后面显示......来 代表更多
	 * 
	 * @param text
	 * @return
	 */
	public static String getMoreString(String text, int length) {
		StringBuilder textBuilder = new StringBuilder();

		if (isEmpty(text)) {
			return "";
		}

		// When the text is exactly length chars long, endIndex equals length and "......" is still
		// added; "abc" with length 3 gives "abc......".
		int endIndex = Math.min(length, text.length());

		if (endIndex == length) {
			// 新的String
			text = text.substring(0, length);
			textBuilder.append(text).append("......");
		} else {
			textBuilder.append(text);
		}
		return textBuilder.toString();
	}

	/**
	 * 获取网址的域名 域名支持：http://、https://、ftp://开头的和没有协议开头的 开头的www.会被去掉 域名后的/及?部分会被去掉
	 * 例如： 输入：http://www.baidu.com/ 输出：baidu.com 输入：www.baidu.com/abc 输出：baidu.com 输入：http://www.baidu.com?abc 输出：baidu.com
	 * 输入：ftp://baidu.com 输出：baidu.com
	 */
	public static String getDomain(String webSiteUrl) {
		if (isEmpty(webSiteUrl)) {
			return "";
		}

		String url;
		if (webSiteUrl.indexOf("http://") >= 0) {
			url = webSiteUrl.substring("http://".length(), webSiteUrl.length());
		} else if (webSiteUrl.indexOf("https://", 0) >= 0) {
			url = webSiteUrl.substring("https://".length(), webSiteUrl.length());
		} else if (webSiteUrl.indexOf("ftp://", 0) >= 0) {
			url = webSiteUrl.substring("ftp://".length(), webSiteUrl.length());
		} else {
			url = webSiteUrl;
		}

		if (url.indexOf("/", 0) >= 0) {
			// The search for the slash starts at index 1, so a slash at index 0 is kept; with only
			// a leading slash, indexOf returns -1 and substring throws.
			url = url.substring(0, url.indexOf("/", 1));
		}
		if (url.indexOf("www.") == 0) {
			url = url.substring(url.indexOf(".") + 1, url.length());
		}
		if (url.indexOf("?") >= 0) {
			url = url.substring(0, url.indexOf("?"));
		}

		return url;
	}

	/**
	 * 此方法用匹配到的字符拆分数据
	 * 
	 * @param str
	 *            为源字符
	 * @param regex
	 *            为拆分的数据
	 * @return
	 */
	public static String[] split(String str, String regex) {
		if (str == null) {
			return null;
		}

		// A null regex returns an empty array only when str is not null; a null str returns null
		// first.
		if (str.length() == 0 || regex == null) {
			return EMPTY_STRING_ARRAY;
		}

		return str.split(regex);

	}

	/**
	 * 探测JVM是否支持指定的字符编码或字符集
	 * 
	 * @param name
	 *            字符编码或字符集名称
	 * @return 如果 name 所指定的字符编码或字符集 JVM 所支持，则返回 boolean 型的 true 值，否则返回 false 值。
	 */
	public static boolean isSupported(String name) {
		if (name == null) {
			return false;
		}
		try {
			// Decoding an empty array is enough to make the JVM look up the charset name and throw
			// if it is unknown.
			new String(EMPTY_BYTE_ARRAY, name);
			return true;
		} catch (UnsupportedEncodingException e) {
			return false;
		}
	}

	/**
	 * <p>
	 * 把某种编码方式的字符串变成指定的 编码方式 。如：新华网（http://www.xinhuanet.com）的编码方式是GB2312，现要把它转成UTF-8字符集。在网站中你可以看到网页的某处乱码了，是乱码的字符串。链接是乱码的链接，则无法根据该链接得到指定的
	 * 内容，但实际内容可以根据正确的编码方式获得。<br/>
	 * </p>
	 * 每种编码对应着一个或多个字符集。
	 * <p>
	 * 如 GBK 编码的字符集有：GBK、GB2312、GB18030 字符集。
	 * </p>
	 * JVM 所支持，则返回新的编码方式，否则抛出异常
	 * <p>
	 * 如是value 传入 String i = "é¾™æ³‰"; 如果是识别通用字符集的程序看不出来什么问题，如果是GBK的你会看见一堆面目全非的字。
	 * 按照下面的方法可以转换成你想要的内容： value = new String(i.getBytes("ISO8859_1"), "GBK");//这时候value就是你想要的内容。
	 * </p>
	 * 
	 * @param value
	 *            字符串，当是null时或""时，答点总是返回 "" 字符串
	 * @param sourceCodingFormat
	 *            当前编码（一般按照 TCP&IP 的TCP协议，是ISO8859_1编码。即：value的编码）
	 * @param destCodingFormat
	 *            当前编码（一般为 GBK、UTF-8 编码）
	 * 
	 * @return 根据指定的编码方式编码的字符串
	 * @throws UnsupportedEncodingException
	 *             如果参数 sourceCodingFormat、destCodingFormat 有一个 JVM 是不支持的编码方式，则会抛出此异常。
	 */
	public static String getCodingConversionResult(String value, String sourceCodingFormat, String destCodingFormat) throws UnsupportedEncodingException {

		// Both charsets are checked before the empty test, so an empty value with an unknown
		// charset still throws.
		if (isSupported(sourceCodingFormat) && isSupported(destCodingFormat)) {
			if (isEmpty(value)) {
				return "";
			}
			return new String(value.getBytes(sourceCodingFormat), destCodingFormat);
		}
		throw new UnsupportedEncodingException("JVM 下不支持该字符集编码");
	}

	/**
	 * 判断一个字符串是否只包含数字（允许中间有一个小数点）
	 * 
	 */
	public static boolean isNumeric(String numberString) {
		if (isEmpty(numberString)) {
			return false;
		}
		if (numberString.startsWith(".") || numberString.endsWith(".")) {
			return false;
		}
		// Counts dots by splitting; trailing empties are dropped, which is why leading and
		// trailing dots are rejected first. "1.2.3" splits to three parts, giving two dots.
		int length = numberString.split("\\.").length - 1;
		// 当小数点大于1个，则说明不是数字
		if (length > 1) {
			return false;
		}
		for (int i = 0; i < numberString.length(); i++) {
			// Character.isDigit also accepts non-ASCII digits such as full-width ones.
			if (!Character.isDigit(numberString.charAt(i)) && !".".equals(String.valueOf(numberString.charAt(i)))) {
				return false;
			}
		}

		return true;
	}
	
	/**
	 * 
	 * 压缩字符串, 连续的空格或\t或\n或\f或\r 压缩成一个空格
	 * 
	 * @param text
	 * @return
	 */
	public static String compressString(String text) {
		if (isBlank(text)) {
			return text;
		}
		// The class also holds a second space-like character, so runs of it are folded into one
		// ASCII space too.
		return text.replaceAll("[ \t\n\f\r ]+", " ");
	}

	/**
	 * 
	 * 替换字符串
	 * 
	 * @param text
	 *            字符串
	 * @param searchString
	 *            要搜索的字符串
	 * @param replaceString
	 *            替换成的字符串
	 * @return 替换后的字符串, 如果 text 为空白, 则原样返回 text
	 */
	public static String replace(String text, String searchString, String replaceString) {
		return replace(text, searchString, replaceString, -1);
	}

	/**
	 * 
	 * 替换字符串
	 * 
	 * 
	 * @param text
	 *            字符串
	 * @param searchString
	 *            要搜索的字符串
	 * @param replaceString
	 *            替换成的字符串
	 * @param max
	 *            maximum number of values to replace, or -1 if no maximum
	 * @return 替换后的字符串, 如果 text 为空白, 则原样返回 text
	 */
	public static String replace(String text, String searchString, String replaceString, int max) {
		// Blank text or search string is returned as given, so whitespace-only search strings are
		// never replaced.
		if (isBlank(text) || isBlank(searchString) || replaceString == null || max == 0) {
			return text;
		}
		int start = 0;
		int end = text.indexOf(searchString, start);
		if (end == -1) {
			return text;
		}
		int replLength = searchString.length();
		int increase = replaceString.length() - replLength;
		increase = (increase < 0 ? 0 : increase);
		// Sizes the buffer for growth: the per-match increase times max, capped at 64, or times 16
		// when unlimited. A 2-char growth with max -1 reserves 32 extra chars.
		increase *= (max < 0 ? 16 : (max > 64 ? 64 : max));
		StringBuffer buf = new StringBuffer(text.length() + increase);
		while (end != -1) {
			buf.append(text.substring(start, end)).append(replaceString);
			start = end + replLength;
			// A negative max never reaches zero here, so all matches are replaced.
			if (--max == 0) {
				break;
			}
			end = text.indexOf(searchString, start);
		}
		buf.append(text.substring(start));
		return buf.toString();
	}
	
	/**
	 * 
	 * 把阿拉伯数字转换成中文小写数字
	 * 
	 * @return 
	 */
	public static String convertSimplifiedCase(String numberString){
		StringBuilder simplifiedBuilder=new StringBuilder();
		if (isEmpty(numberString)) {
			// Unlike most helpers here, empty or blank input returns null rather than "".
			return null;
		}
		for (int i = 0; i < numberString.length(); i++) {
			String tempNumberString=String.valueOf(numberString.charAt(i));
			// Only ASCII digits are mapped; each maps by its value to the array index, and other
			// characters are copied unchanged.
			if ("0123456789".indexOf(tempNumberString)>=0) {
				int number=Integer.parseInt(tempNumberString);
				simplifiedBuilder.append(SIMPLIFIED_CASE[number]);
			}else {
				simplifiedBuilder.append(tempNumberString);
			}
			
		}
		return simplifiedBuilder.toString();
	}
	
	
	/**
	 * 
	 * 把阿拉伯数字转换成中文大写数字
	 * 
	 * @return 
	 */
	public static String convertTraditionalCase(String numberString){
		StringBuilder simplifiedBuilder=new StringBuilder();
		if (isEmpty(numberString)) {
			return null;
		}
		for (int i = 0; i < numberString.length(); i++) {
			String tempNumberString=String.valueOf(numberString.charAt(i));
			if ("0123456789".indexOf(tempNumberString)>=0) {
				int number=Integer.parseInt(tempNumberString);
				simplifiedBuilder.append(TRADITIONAL_CASE[number]);
			}else {
				simplifiedBuilder.append(tempNumberString);
			}
			
		}
		return simplifiedBuilder.toString();
	}
	/**
     * 获取32位随机的uuid，将串中去掉"-""，并把字母部分改为大写字母后返回
     *
     * @return 32位随机的uuid
     */
    public static String createUUID() {
        // Removing the four hyphens leaves 32 hex characters.
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-", "");
        return uuid.toUpperCase();
    }
    
    public static String htmlFilter(String str) {
        StringBuffer stringbuffer = new StringBuffer();
        // A null str throws here.
        for(int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch(c) {
            case '<':
                stringbuffer.append("&lt;");
                break;
            case '>':
                stringbuffer.append("&gt;");
                break;
            case '&':
                stringbuffer.append("&amp;");
                break;
            case '"':
                stringbuffer.append("&quot;");
                break;
            // A newline becomes a line break tag; a carriage return is copied unchanged.
            case '\n':
                stringbuffer.append("<br>");
                break;
            // Each space becomes an entity so runs of spaces stay visible in HTML.
            case ' ':
                stringbuffer.append("&nbsp;");
                break;
            case '\'':
                stringbuffer.append("&#039;");
                break;
            case '“':
                stringbuffer.append("&ldquo;");
                break;
            case '”':
                stringbuffer.append("&rdquo;");
                break;
            default:
                stringbuffer.append(c);
                break;
            }
        }
        return stringbuffer.toString();
    }

    public static String getFromRegEx(String str, String pattern, int index) {
        String value = "";
        Pattern p = Pattern.compile(pattern);
        Matcher matcher = p.matcher(str);
        // Keeps only the last match's group, or "" with no match; an index beyond the group count
        // throws.
        while(matcher.find()) {
            value = matcher.group(index);
        }
        return value;
    }
}
