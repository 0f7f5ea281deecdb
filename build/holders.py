#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and the plain resource definitions that the code names.

Reads the resource-id holder classes (every `int name = 0x7f......;` field of the Java holders, the
styleable arrays with their index fields) and every `R.<type>.<name>` that the code takes from one
of the app's own R classes. Each holder value is pinned in public.xml; each named resource gets a
plain definition unless a library res folder given with --lib-res already defines it.

  python3 build/holders.py [--lib-res DIR ...]
"""
import argparse, collections, shutil, colorsys, hashlib, os, re, sys
from xml.sax.saxutils import escape

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
# first-commit files that wait in src/pending/java still name their resources
PENDING = os.path.join(ROOT, 'src/pending/java')


def walk_java():
    for root in (JAVA, PENDING):
        yield from os.walk(root)
RES = os.path.join(ROOT, 'src/main/res')

# The holders' type ids. aapt v1 needs attr as the first type: public.xml gives aapt attr 0x01 and anim 0x04
# (AAPT_IDS), and build/typeids.py gives back the holders' ids in what aapt wrote.
TYPES = {0x01: 'anim', 0x03: 'array', 0x04: 'attr', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable',
         0x0a: 'id', 0x0b: 'integer', 0x0d: 'layout', 0x0f: 'mipmap', 0x10: 'plurals', 0x11: 'raw',
         0x12: 'string', 0x13: 'style'}
AAPT_IDS = {0x01: 0x04, 0x04: 0x01}
# Files with resource-like literals that are no holders (ids of another build).
NOT_HOLDERS = ('UploadFileTask', 'HomeEvraNorViewProvider', 'talvozo')
LIB_PREFIXES = ('android.', 'androidx.', 'com.google.')
FILE_TYPES = ('anim', 'color', 'drawable', 'layout', 'mipmap', 'raw', 'font', 'xml', 'menu', 'animator', 'interpolator')

FIELD = re.compile(r'\bint\s+(\w+)\s*=\s*(21[0-9]{8}|0[xX]7[fF][0-9a-fA-F]{6})\s*;')
ARRAY = re.compile(r'\bint\s*\[\]\s*(\w+)\s*=\s*\{([^}]*)\}')
INDEX = re.compile(r'\bint\s+(\w+?)_(\w+)\s*(?:=\s*([0-9]+)\s*)?;')
RREF = re.compile(r'(?<![\w.])((?:[a-z_][\w]*\.)*)R\.([a-z]+)\.(\w+)')
RIMPORT = re.compile(r'^import\s+([\w.]+)\.R\s*;?\s*$', re.M)
PKG = re.compile(r'^package\s+([\w.]+)', re.M)


def java_files():
    for dp, _, fn in walk_java():
        for f in fn:
            if f.endswith(('.java', '.kt')):
                yield os.path.join(dp, f)


def read_holders():
    """(type, name) -> value, and styleable name -> [(attr name, attr id)]."""
    fixed, styleables = {}, {}
    for p in java_files():
        if not p.endswith('.java') or any(x in p for x in NOT_HOLDERS):
            continue
        t = open(p, encoding='utf-8', errors='replace').read()
        for n, v in FIELD.findall(t):
            v = int(v, 0)
            ty = TYPES[(v >> 16) & 0xff]
            old = fixed.setdefault((ty, n), v)
            if old != v:
                sys.exit('conflict %s/%s: %x %x (%s)' % (ty, n, old, v, p))
        for n, body in ARRAY.findall(t):
            ids = [int(x) for x in re.findall(r'\d+', body)]
            if not ids or min(ids) < 0x7f000000:
                continue
            idx = {}
            for s, a, i in INDEX.findall(t):
                if s == n:
                    idx[int(i or 0)] = a
            styleables[n] = [(idx.get(i, None), v) for i, v in enumerate(ids)]
    return fixed, styleables


def read_rrefs():
    """(type, name) pairs that the code names through the app's own R classes."""
    refs = set()
    for p in java_files():
        t = open(p, encoding='utf-8', errors='replace').read()
        if 'R.' not in t:
            continue
        m = PKG.search(t)
        pkg = m.group(1) if m else ''
        imp = RIMPORT.findall(t)
        own_default = not (imp and imp[0].startswith(LIB_PREFIXES)) and not (not imp and pkg.startswith(LIB_PREFIXES))
        for q, ty, n in RREF.findall(t):
            own = (not q.rstrip('.').startswith(LIB_PREFIXES) and q != 'android.') if q else own_default
            if own:
                refs.add((ty, n))
    return refs


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'integer': 'integer', 'bool': 'bool',
              'style': 'style', 'attr': 'attr', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'fraction': 'fraction', 'declare-styleable': 'styleable'}


WRITTEN = ('public.xml', 'ids.xml', 'strings.xml', 'colors.xml', 'dimens.xml', 'integers.xml', 'plurals.xml',
           'arrays.xml', 'styles.xml', 'attrs.xml')


def lib_defined(dirs):
    have = set()
    for d in dirs:
        for sub in os.listdir(d):
            base = sub.split('-')[0]
            path = os.path.join(d, sub)
            v = re.search(r'-v(\d+)', sub)
            if v and int(v.group(1)) >= 30:     # the build drops these folders (ANDROID-BUILD.md)
                continue
            if base == 'values':
                for f in os.listdir(path):
                    if d == RES and f in WRITTEN:
                        continue
                    t = open(os.path.join(path, f), encoding='utf-8', errors='replace').read()
                    for tag, name in re.findall(r'<([\w-]+)\s[^>]*?\bname="([^"]+)"', t):
                        if tag == 'item':
                            continue
                        if tag in VALUE_TAGS:
                            have.add((VALUE_TAGS[tag], name))
                    for name, ty in re.findall(r'<item\s[^>]*?name="([^"]+)"[^>]*?type="(\w+)"', t):
                        have.add((ty, name))
                    for ty, name in re.findall(r'<item\s[^>]*?type="(\w+)"[^>]*?name="([^"]+)"', t):
                        have.add((ty, name))
            elif base in FILE_TYPES and d != RES:
                for f in os.listdir(path):
                    have.add((base if base != 'mipmap' else 'mipmap', f.split('.')[0]))
                    if base == 'drawable':
                        have.add(('drawable', f.split('.')[0]))
    return have


# ---------------------------------------------------------------- plain values

def words(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name).replace('_', ' ').strip().lower()
    s = re.sub(r'\s+', ' ', s)
    return s[:1].upper() + s[1:] if s else name


def hue(name, salt=''):
    return int(hashlib.md5((salt + name).encode()).hexdigest()[:6], 16)


def hexcolor(h, s, v):
    r, g, b = colorsys.hsv_to_rgb(h, s, v)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def color_value(name):
    m = re.search(r'(?:^|_|color)([0-9A-Fa-f]{8}|[0-9A-Fa-f]{6})(?:_|$)', name)
    if m:
        return '#' + m.group(1).upper()
    n = name.lower()
    h = (hue(name) % 360) / 360.0
    if any(k in n for k in ('transparent', 'translucent')):
        return '#00000000'
    if 'white' in n:
        return '#FFFFFF'
    if 'black' in n:
        return '#000000'
    if any(k in n for k in ('text', 'title', 'font', 'txt', 'desc', 'content')):
        return hexcolor(h, 0.5, 0.25)            # dark: readable on light backgrounds
    if any(k in n for k in ('bg', 'background', 'window', 'page', 'surface')):
        return hexcolor(h, 0.08, 0.97)           # light
    if any(k in n for k in ('line', 'divider', 'border', 'stroke')):
        return hexcolor(h, 0.05, 0.85)
    if any(k in n for k in ('mask', 'shadow', 'dim', 'cover')):
        return '#66000000'
    return hexcolor(h, 0.6, 0.8)


def dimen_value(name):
    n = name.lower()
    m = re.search(r'(?:^|_)(dp|sp|px)_?(\d+)(?:_(\d+))?(?:_|$)', n) or re.search(r'(?:^|_)(\d+)(?:_(\d+))?_?(dp|sp|px)(?:_|$)', n)
    if m:
        g = m.groups()
        if g[0] in ('dp', 'sp', 'px'):
            unit, num, frac = g[0], g[1], g[2]
        else:
            num, frac, unit = g
        return '%s%s%s' % (num, '.' + frac if frac else '', unit)
    m = re.search(r'(\d+)$', n)
    if any(k in n for k in ('text_size', 'textsize', 'font', 'txt')):
        return '%ssp' % (m.group(1) if m and int(m.group(1)) < 60 else '14')
    if m and int(m.group(1)) <= 400:
        return '%sdp' % m.group(1)
    if any(k in n for k in ('elevation', 'radius', 'corner')):
        return '4dp'
    if any(k in n for k in ('height', 'size')):
        return '48dp'
    if 'width' in n:
        return '120dp'
    return '8dp'


def integer_value(name):
    n = name.lower()
    m = re.search(r'(\d+)$', n)
    if m:
        return m.group(1)
    if any(k in n for k in ('dur', 'time', 'delay')):
        return '300'
    if 'alpha' in n:
        return '255'
    if 'max' in n:
        return '100'
    return '1'


def attr_format(name):
    n = name.lower()
    if 'color' in n or 'colour' in n:
        return 'color|reference'
    if any(k in n for k in ('size', 'width', 'height', 'radius', 'padding', 'margin', 'space', 'offset', 'stroke',
                            'corner', 'elevation', 'length', 'gap')):
        return 'dimension|reference'
    if n.startswith(('is', 'show', 'enable', 'has')) or 'visible' in n:
        return 'boolean|reference'
    if any(k in n for k in ('text', 'title', 'hint', 'label')):
        return 'string|reference'
    return 'reference|string|integer|color|dimension|boolean|float'


def attr_format_styleable(styleable, attr):
    return attr_format(attr)


def theme_parent(name):
    n = name.lower()
    if 'bottomsheet' in n or 'bottom_sheet' in n:
        if 'style' in n and 'theme' not in n and 'dialog' not in n:
            return 'Widget.Design.BottomSheet.Modal'
        return 'Theme.MaterialComponents.Light.BottomSheetDialog'
    if 'dialog' in n or 'popup' in n:
        return 'Theme.AppCompat.Light.Dialog'
    if 'theme' in n or 'activity' in n or n.startswith('app'):
        return 'Theme.MaterialComponents.Light.NoActionBar'
    if 'anim' in n:
        return ''
    if 'tab' in n and 'text' in n:
        return 'TextAppearance.AppCompat.Small'
    if 'progress' in n:
        return 'Widget.AppCompat.ProgressBar'
    return ''


def style_items(name):
    n = name.lower()
    items = []
    if 'transparent' in n or 'translucent' in n:
        items += [('android:windowBackground', '@android:color/transparent'), ('android:windowIsTranslucent', 'true')]
    if 'fullscreen' in n or 'splash' in n:
        items.append(('android:windowFullscreen', 'true'))
    if n.endswith(('_hide_style', 'anim', 'animation')) or 'anim' in n:
        items = [('android:windowEnterAnimation', '@android:anim/fade_in'),
                 ('android:windowExitAnimation', '@android:anim/fade_out')]
    return items


# Strings whose "quoted" part the code looks for (EventApplyActivity makes it the agreement link).
QUOTED_STRINGS = {'str_test_agreement_link'}


def string_value(name, nargs):
    text = words(name)
    for prefix in ('Str ', 'Txt ', 'Text ', 'Tip ', 'Label '):
        if text.startswith(prefix) and len(text) > len(prefix) + 1:
            text = text[len(prefix):]
            text = text[:1].upper() + text[1:]
    if nargs:
        text += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(nargs))
    if name in QUOTED_STRINGS:
        text = '"%s"' % text
    return text


def xml_text(s):
    s = escape(s).replace("'", "\\'").replace('"', '\\"')
    if s[:1] in ('@', '?'):
        s = '\\' + s
    return s


def shape(color, radius=None):
    r = '\n    <corners android:radius="%s" />' % radius if radius else ''
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n'
            '    <solid android:color="%s" />%s\n    <size android:width="24dp" android:height="24dp" />\n'
            '</shape>\n' % (color, r))


def drawable_file(name):
    n = name.lower()
    h = (hue(name, 'd') % 360) / 360.0
    if 'selector' in n or n.startswith('sel_') or '_sel_' in n or n.endswith(('_sel', '_state', '_states')) or 'checkbox' in n or 'radio' in n:
        on, off = hexcolor(h, 0.7, 0.85), hexcolor(h, 0.1, 0.9)
        return ('<?xml version="1.0" encoding="utf-8"?>\n'
                '<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
                '    <item android:state_pressed="true"><shape><solid android:color="%s" /></shape></item>\n'
                '    <item android:state_checked="true"><shape><solid android:color="%s" /></shape></item>\n'
                '    <item android:state_selected="true"><shape><solid android:color="%s" /></shape></item>\n'
                '    <item android:state_enabled="false"><shape><solid android:color="#DDDDDD" /></shape></item>\n'
                '    <item><shape><solid android:color="%s" /><size android:width="24dp" android:height="24dp" /></shape></item>\n'
                '</selector>\n' % (on, on, on, off))
    radius = '12dp' if any(k in n for k in ('corner', 'round', 'radius', 'btn', 'button')) else None
    if 'transparent' in n:
        return shape('#00000000')
    if any(k in n for k in ('bg', 'background', 'shape')):
        return shape(hexcolor(h, 0.12, 0.95), radius)
    return shape(hexcolor(h, 0.55, 0.8), radius)


def anim_file(name):
    n = name.lower()
    A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    if 'rotate' in n or 'loading' in n:
        body = '<rotate %s android:duration="800" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" android:pivotY="50%%" android:repeatCount="-1" />' % A
    elif ('in' in n.split('_') or 'enter' in n or 'show' in n) and any(k in n for k in ('bottom', 'up', 'top', 'down', 'left', 'right', 'slide')):
        fx, fy = ('100%p', '0') if 'right' in n else ('-100%p', '0') if 'left' in n else ('0', '-100%p') if 'top' in n or 'down' in n else ('0', '100%p')
        body = '<translate %s android:duration="250" android:fromXDelta="%s" android:toXDelta="0" android:fromYDelta="%s" android:toYDelta="0" />' % (A, fx, fy)
    elif ('out' in n.split('_') or 'exit' in n or 'hide' in n) and any(k in n for k in ('bottom', 'up', 'top', 'down', 'left', 'right', 'slide')):
        tx, ty = ('100%p', '0') if 'right' in n else ('-100%p', '0') if 'left' in n else ('0', '-100%p') if 'top' in n or 'up' in n else ('0', '100%p')
        body = '<translate %s android:duration="250" android:fromXDelta="0" android:toXDelta="%s" android:fromYDelta="0" android:toYDelta="%s" />' % (A, tx, ty)
    elif 'out' in n or 'exit' in n or 'hide' in n:
        body = '<alpha %s android:duration="250" android:fromAlpha="1.0" android:toAlpha="0.0" />' % A
    else:
        body = '<alpha %s android:duration="250" android:fromAlpha="0.0" android:toAlpha="1.0" />' % A
    return '<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n'


def layout_file(name):
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:layout_width="match_parent"\n    android:layout_height="wrap_content" />\n')


def string_args(names):
    """Number of format arguments that the code passes with each string name."""
    nargs = collections.Counter()
    # the arguments may run over several lines: read on to the call's closing parenthesis
    call = re.compile(r'getString\(\s*(?:[\w.]*\.)?(\w+)\s*,')
    for p in java_files():
        t = open(p, encoding='utf-8', errors='replace').read()
        if 'getString(' not in t:
            continue
        for m in call.finditer(t):
            n, rest = m.group(1), t[m.end():m.end() + 2000]
            if n not in names:
                continue
            depth, count = 0, 1
            rest = re.sub(r'"(?:\\.|[^"\\\n])*"|//[^\n]*|/\*.*?\*/', '""', rest, flags=re.S)  # literals, comments
            for ch in rest:
                if ch in '([{':
                    depth += 1
                elif ch in ')]}':
                    if depth == 0:
                        break
                    depth -= 1
                elif ch == ',' and depth == 0:
                    count += 1
            nargs[n] = max(nargs[n], min(count, 4))
    return nargs


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return  # unchanged: keep the file's time, so the build's aapt step is not run again for nothing
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--lib-res', nargs='*', default=[])
    args = ap.parse_args()
    fixed, styleables = read_holders()
    refs = read_rrefs()
    have = lib_defined(args.lib_res + [RES])

    # attr names of the styleable arrays: index field names, else the name that AttrIds gives the id
    attr_by_id = {v: n for (t, n), v in fixed.items() if t == 'attr'}
    for s, entries in styleables.items():
        for a, v in entries:
            name = a or attr_by_id.get(v)
            if name is None:
                sys.exit('styleable %s: attr %x has no name' % (s, v))
            if attr_by_id.setdefault(v, name) != name:
                sys.exit('styleable %s: attr %x named %s and %s' % (s, v, name, attr_by_id[v]))
            fixed.setdefault(('attr', name), v)

    wanted = set(fixed) | {(t, n) for t, n in refs if t != 'styleable'}
    styleable_refs = collections.defaultdict(set)
    for t, n in refs:
        if t == 'styleable':
            s, _, a = n.partition('_')
            styleable_refs[s]
            if a:
                styleable_refs[s].add(a)
                wanted.add(('attr', a))
    for s, entries in styleables.items():
        for a, v in entries:
            styleable_refs.setdefault(s, set()).add(a or attr_by_id[v])
    # ids are declared here even where a library declares them: aapt v1 checks public ids before it reads layouts
    todo = sorted(k for k in wanted if (k not in have or k[0] == 'id') and k[0] != 'raw')
    by_type = collections.defaultdict(list)
    for t, n in todo:
        by_type[t].append(n)

    # public.xml: every holder value
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by build/holders.py from the resource-id holders: keeps their values. -->', '<resources>']
    for (t, n), v in sorted(fixed.items(), key=lambda kv: kv[1]):
        if t == 'raw':    # certificates and the intro video: no content known, nothing defines them
            continue
        ty = (v >> 16) & 0xff
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, n, v & 0xff00ffff | AAPT_IDS.get(ty, ty) << 16))
    lines.append('</resources>')
    write(os.path.join(RES, 'values/public.xml'), '\n'.join(lines) + '\n')

    def values_file(fname, body):
        write(os.path.join(RES, 'values', fname),
              '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(body) + '</resources>\n')

    values_file('ids.xml', ['    <item type="id" name="%s" />\n' % n for n in by_type['id']])
    nargs = string_args(set(by_type['string']))
    values_file('strings.xml', ['    <string name="%s">%s</string>\n' % (n, xml_text(string_value(n, nargs[n])))
                                for n in by_type['string']])
    values_file('colors.xml', ['    <color name="%s">%s</color>\n' % (n, color_value(n)) for n in by_type['color']])
    values_file('dimens.xml', ['    <dimen name="%s">%s</dimen>\n' % (n, dimen_value(n)) for n in by_type['dimen']])
    values_file('integers.xml', ['    <integer name="%s">%s</integer>\n' % (n, integer_value(n)) for n in by_type['integer']]
                + ['    <bool name="%s">false</bool>\n' % n for n in by_type['bool']])
    values_file('plurals.xml', ['    <plurals name="%s">\n        <item quantity="one">%%d %s</item>\n'
                                '        <item quantity="other">%%d %s</item>\n    </plurals>\n'
                                % (n, xml_text(string_value(n, 0)), xml_text(string_value(n, 0)))
                                for n in by_type['plurals']])
    values_file('arrays.xml', ['    <string-array name="%s">\n        <item>%s 1</item>\n        <item>%s 2</item>\n'
                               '        <item>%s 3</item>\n    </string-array>\n'
                               % (n, xml_text(words(n)), xml_text(words(n)), xml_text(words(n))) for n in by_type['array']])
    styles = []
    for n in by_type['style']:
        items = ''.join('        <item name="%s">%s</item>\n' % kv for kv in style_items(n))
        styles.append('    <style name="%s" parent="%s">\n%s    </style>\n' % (n, theme_parent(n), items))
    values_file('styles.xml', styles)
    attrs = []
    in_styleable = set()
    for s in sorted(styleable_refs):
        if ('styleable', s) in have:
            continue
        attrs.append('    <declare-styleable name="%s">\n' % s)
        for a in sorted(styleable_refs[s]):
            if ('attr', a) in have:
                attrs.append('        <attr name="%s" />\n' % a)
            else:
                attrs.append('        <attr name="%s" format="%s" />\n' % (a, attr_format(a)))
                in_styleable.add(a)
        attrs.append('    </declare-styleable>\n')
    attrs = ['    <attr name="%s" format="%s" />\n' % (n, attr_format(n)) for n in by_type['attr'] if n not in in_styleable] + attrs
    values_file('attrs.xml', attrs)

    # placeholders: a file someone wrote by hand stays; a placeholder of a name a library now defines goes
    for d, make in (('drawable', drawable_file), ('mipmap', drawable_file), ('anim', anim_file)):
        folder = os.path.join(RES, d)
        for f in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            n = f.rsplit('.', 1)[0]
            if (d, n) not in set(todo) and open(os.path.join(folder, f), encoding='utf-8', errors='replace').read() == make(n):
                os.remove(os.path.join(folder, f))
        for n in by_type[d]:
            if not os.path.exists(os.path.join(folder, n + '.xml')):
                write(os.path.join(folder, n + '.xml'), make(n))
    for n in by_type['layout']:
        p = os.path.join(RES, 'layout', n + '.xml')
        if not os.path.exists(p):          # layouts written for the bindings stay
            write(p, layout_file(n))
    left = sorted(set(by_type) - {'id', 'string', 'color', 'dimen', 'integer', 'bool', 'plurals', 'array', 'style',
                                  'attr', 'drawable', 'mipmap', 'anim', 'layout'})
    for t in left:
        print('not written: %s %s' % (t, by_type[t]), file=sys.stderr)
    print('holders: %d values; defined here: %d; by libraries: %d' % (len(fixed), len(todo), len(wanted) - len(todo)))


if __name__ == '__main__':
    main()
