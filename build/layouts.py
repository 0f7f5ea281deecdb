#!/usr/bin/env python3
"""Writes src/main/res/layout/<name>.xml for each layout that the code inflates and then looks views
up in by id (the binding classes and the factories that inline them): the layout holds just those
views, with those ids and view types, under the root type that the code casts to, in their plainest
working form: title bars on top, the last list filling the rest (a refresh layout holding its list),
bottom bars at the bottom, one column where the root lays out a single child or piles its children.
It rewrites only layouts that carry its mark; a layout laid out by hand drops the mark.

  python3 build/layouts.py
Run before build/holders.py (which writes a plain layout only where none exists).
"""
import collections, os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
# first-commit files that wait in src/pending/java still name their resources
PENDING = os.path.join(ROOT, 'src/pending/java')


def walk_java():
    for root in (JAVA, PENDING):
        yield from os.walk(root)
RES = os.path.join(ROOT, 'src/main/res')
PLACEHOLDER = '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="wrap_content" />'
MARK = '<!-- Written by build/layouts.py: the views that the code binds. -->'

EVENT = re.compile(
    r'(?P<infl>\binflate\(\s*(?:[\w.]+\.)?(?P<lh>\w+)\.(?P<ln>\w+)\s*[,)])'
    r'|(?P<idset>\b(?P<idv>\w*[iI]d)\s*=\s*(?:[\w.]+\.)?\w+\.(?P<idn>\w+)\s*;?\s*$)'
    r'|(?P<jfa>\((?P<jt>[\w.]+)\)\s*(?:\w+\.)*fa\.a\(\s*(?P<jfaid>[\w.]+)\s*,)'
    r'|(?P<jvb>\((?P<jvt>[\w.]+)\)\s*(?:\w+\.)*ViewBindings\.findChildViewById\(\s*\w+\s*,\s*(?P<jvbid>[\w.]+)\s*\))'
    r'|(?P<kfa>(?:\w+\.)*fa\.a\(\s*(?P<kfaid>[\w.]+)\s*,\s*\w+\s*\)\s*as\s+(?P<kt>[\w.]+))'
    r'|(?P<kvb>ViewBindings\.findChildViewById(?:<(?P<kvg>[\w.]+)>)?\(\s*\w+\s*,\s*(?P<kvbid>[\w.]+)\s*\)(?:\s*as\s+(?P<kvt>[\w.]+))?)'
    r'|(?P<jd>(?:\bval\s+|\bvar\s+)?(?P<jdv>\w+)\s*(?::\s*(?P<kdt>[\w.]+)\??)?\s*=\s*(?:\w+\.)*(?:fa\.a\(\s*(?P<jdid>[\w.]+)\s*,\s*\w+\s*\)|ViewBindings\.findChildViewById\(\s*\w+\s*,\s*(?P<jdid2>[\w.]+)\s*\))(?:\s*\?:[^\n]*)?\s*;?\s*$)'
    r'|(?P<jd2>\b(?P<jdt>[A-Z][\w.]*)\s+(?P<jdv2>\w+)\s*=\s*(?:\w+\.)*(?:fa\.a\(\s*(?P<jdid3>[\w.]+)\s*,\s*\w+\s*\)|ViewBindings\.findChildViewById\(\s*\w+\s*,\s*(?P<jdid4>[\w.]+)\s*\))\s*;)'
    r'|(?P<ufa>(?P<uvar>\w+)(?:\s*:\s*View\?)?\s*=\s*(?:\w+\.)*fa\.a\(\s*(?P<ufaid>[\w.]+)\s*,\s*\w+\s*\)(?:\s*\?:[^\n]*)?\s*;?\s*$)'
    r'|(?P<ibind>\b(?P<ibb>\w+Binding)\.bind\w*\(\s*fa\.a\(\s*(?P<ibid>[\w.]+)\s*,)'
    r'|(?P<bind>\b(?P<bb>\w+Binding)\.bind\w*\(\s*(?P<bv>\w+)\s*\))'
    r'|(?P<jroot>\bnew\s+\w+Binding\(\s*\((?P<jrt>[\w.]+)\)\s*\w+)'
    r'|(?P<bindfn>\bstatic\s+\w+\s+bind\(\s*(?:@\w+\s+)?View\s+\w+\s*\)|\bfun\s+bind\(\s*\w+\s*:\s*View\s*\))'
    r'|(?P<kcast>\b(?P<cv>\w+)\s+as\??\s+(?P<ct>[A-Z][\w.]*)\??)'
    r'|(?P<jcast>\((?P<jct>[A-Z][\w.]*)\)\s*(?P<jcv>\w+)\b(?!\s*\())'
    r'|(?P<meth>^[ \t]*(?:(?:public|private|protected|static|final|internal|override|inline)\s+)*(?:fun\s+[\w.<>]+\s*\(|[\w<>\[\],.]+\s+\w+\s*\([^;={}]*\)\s*(?:throws\s+[\w.,\s]+)?\{))'
    r'|(?P<kroot>\b\w+Binding\(\s*\w+\s+as\s+(?P<krt>[\w.]+))'
    r'|(?P<any>\bfa\.a\(\s*(?P<anyid>[\w.]+)\s*,)',
    re.M)

SHORT = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
         'TextureView': 'android.view', 'WebView': 'android.webkit'}
WIDGETS = set('TextView ImageView Button EditText LinearLayout FrameLayout RelativeLayout ProgressBar CheckBox '
              'RadioButton RadioGroup ScrollView HorizontalScrollView Switch SeekBar ImageButton Space ViewFlipper '
              'GridView ListView RatingBar TextClock VideoView ViewAnimator ViewSwitcher CheckedTextView '
              'NumberPicker TableLayout TableRow Toolbar'.split())
LISTS = ('RecyclerView', 'ViewPager', 'ViewPager2', 'WebView', 'NestedScrollView', 'ScrollView', 'SwipeRefreshLayout',
         'SmartRefreshLayout')


def camel_to_snake(s):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', s).lower()


def binding_layout_names():
    """Binding class simple name -> layout name, from the bindings' own inflate calls."""
    out = {}
    for dp, _, fn in walk_java():
        for f in fn:
            if re.search(r'Binding(Impl)?\.(java|kt)$', f):
                t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
                m = re.search(r'inflate\(\s*(?:[\w.]+\.)?\w+\.(\w+)\s*,', t)
                if m:
                    out.setdefault(f.split('.')[0], m.group(1))
                    out[os.path.join(dp, f)] = m.group(1)
    return out


BINDING_LAYOUTS = {}


LOOKUP = re.compile(r'(?:\b\w+\.)*\b(?:findChildViewById|findViewById|fa\.a)(?:<(?P<g>[\w.]+)>)?\(\s*(?P<a1>[\w.]+)\s*(?:,\s*(?P<a2>[\w.]+)\s*)?\)')


def is_id(a):
    last = a.rsplit('.', 1)[-1]
    return ('.' in a and last not in ('root', 'view', 'rootView', 'itemView')) or re.search(r'(^id$|Id$)', a) is not None


def normalize(t):
    """Every view lookup (fa.a, ViewBindings.findChildViewById, findViewById, other finders) as fa.a(id, view)."""
    def rep(m):
        a1, a2, g = m.group('a1'), m.group('a2'), m.group('g')
        if a2 is None:
            i, v = a1, 'root'
        elif is_id(a1) and not is_id(a2):
            i, v = a1, a2
        else:
            i, v = a2, a1
        return 'fa.a(%s, %s)%s' % (i, v, ' as ' + g if g and g not in ('View', 'android.view.View') else '')
    return LOOKUP.sub(rep, t)


def scan():
    BINDING_LAYOUTS.update(binding_layout_names())
    layouts = collections.OrderedDict()   # name -> {'root': type, 'views': OrderedDict(id -> type)}
    for dp, _, fn in sorted(walk_java()):
        for f in sorted(fn):
            if not f.endswith(('.java', '.kt')):
                continue
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            if ('inflate(' not in t and 'bind(' not in t) or ('fa.a(' not in t and 'findChildViewById' not in t and 'findViewById' not in t):
                continue
            t = normalize(t)
            own = os.path.join(dp, f)
            imports = {i.rsplit('.', 1)[1]: i for i in re.findall(r'^import\s+([\w.]+)', t, re.M)}
            pkg = (re.findall(r'^package\s+([\w.]+)', t, re.M) or [''])[0]

            def fq(ty):
                ty = ty.rstrip('?')
                if '.' in ty:
                    return ty
                if ty in imports:
                    return imports[ty]
                if ty in SHORT:
                    return SHORT[ty] + '.' + ty
                if ty in WIDGETS:
                    return 'android.widget.' + ty
                if ty.endswith('Binding'):
                    return pkg + '.' + ty
                return None

            cur, ids, untyped = None, {}, {}
            meth_indent = cur_indent = None
            for m in EVENT.finditer(t):
                g = m.groupdict()
                if g['meth'] and re.match(r'\s*(?:else|return|new|throw|if|for|while|switch|catch|synchronized|when|try|do)\b', g['meth']):
                    continue
                if g['meth']:
                    indent = len(g['meth']) - len(g['meth'].lstrip(' \t'))
                    if cur is not None and cur_indent is not None and indent > cur_indent:
                        continue          # a local function inside the one that inflated
                    meth_indent = indent
                    if re.search(r'\bbind\(\s*(?:@\w+\s+)?(?:final\s+)?View\s+\w+\s*\)|\bfun\s+bind\(\s*\w+\s*:\s*View\b', g['meth']):
                        g['bindfn'] = g['meth']
                    else:
                        cur = None
                        continue
                if g['infl'] or g['bindfn']:
                    if g['bindfn'] and re.search(r'Binding\.(java|kt)$', own) and own not in BINDING_LAYOUTS:
                        b = f.split('.')[0]
                        BINDING_LAYOUTS[own] = BINDING_LAYOUTS.setdefault(b, camel_to_snake(b[:-len('Binding')]))
                    ln = g['ln'] if g['infl'] else BINDING_LAYOUTS.get(own)
                    if ln is None:
                        cur = None
                        continue
                    cur = layouts.setdefault(ln, {'root': None, 'views': collections.OrderedDict()})
                    cur_indent = meth_indent
                    ids, untyped = {}, {}
                    continue
                if cur is None:
                    continue
                if g['idset']:
                    ids[g['idv']] = g['idn']
                    continue
                ty = idx = None
                if g['jfa']:
                    ty, idx = g['jt'], g['jfaid']
                elif g['jvb']:
                    ty, idx = g['jvt'], g['jvbid']
                elif g['kfa']:
                    ty, idx = g['kt'], g['kfaid']
                elif g['kvb']:
                    ty, idx = g['kvg'] or g['kvt'] or 'View', g['kvbid']
                elif g['jd'] or g['jd2']:
                    i = g['jdid'] or g['jdid2'] or g['jdid3'] or g['jdid4']
                    i = ids.get(i) if '.' not in i else i.rsplit('.', 1)[-1]
                    untyped[g['jdv'] or g['jdv2']] = i
                    ty, idx = g['kdt'] or g['jdt'] or 'View', '.' + i if i else 'x'
                elif g['ufa']:
                    i = g['ufaid']
                    untyped[g['uvar']] = ids.get(i) if '.' not in i else i.rsplit('.', 1)[-1]
                    continue
                elif g['ibind'] or g['any']:
                    i = g['ibid'] or g['anyid']
                    i = ids.get(i) if '.' not in i else i.rsplit('.', 1)[-1]
                    if i and g['ibind']:
                        cur['views'][i] = 'include:' + g['ibb']
                    elif i:
                        cur['views'].setdefault(i, 'android.view.View')
                    continue
                elif g['kcast'] or g['jcast']:
                    v, c = (g['cv'], g['ct']) if g['kcast'] else (g['jcv'], g['jct'])
                    i = untyped.get(v)
                    full = fq(c)
                    if i and full and cur['views'].get(i, 'android.view.View') == 'android.view.View':
                        cur['views'][i] = full
                    continue
                elif g['bind']:
                    i = untyped.get(g['bv'])
                    if i:
                        cur['views'][i] = 'include:' + g['bb']
                    continue
                elif g['jroot'] or g['kroot']:
                    r = fq(g['jrt'] or g['krt'])
                    if r and not cur['root']:
                        cur['root'] = r
                    continue
                if ty is None:
                    continue
                i = ids.get(idx) if '.' not in idx else idx.rsplit('.', 1)[-1]
                full = fq(ty)
                if i and full and (i not in cur['views'] or cur['views'][i].endswith('.View')):
                    cur['views'][i] = full
    return layouts


HOLDER_LOOKUPS = [
    (re.compile(r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*\w+\.getView(?:<[\w.]+>)?\(\s*([\w.]+)\s*\)'), 1, 2),
    (re.compile(r'\(([\w.]+)\)\s*\w+\.getView\(\s*([\w.]+)\s*\)'), 1, 2),
    (re.compile(r'\b([A-Z][\w.]*)\s+\w+\s*=\s*\w+\.getView\(\s*([\w.]+)\s*\)'), 1, 2),
    (re.compile(r'\.getView<([\w.]+)>\(\s*([\w.]+)\s*\)'), 1, 2),
    (re.compile(r'\.getView\(\s*([\w.]+)\s*\)\s*as\s+([\w.]+)'), 2, 1),
    (re.compile(r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*fa\.a\(\s*([\w.]+)\s*,'), 1, 2),
    (re.compile(r'\(([\w.]+)\)\s*fa\.a\(\s*([\w.]+)\s*,'), 1, 2),
    (re.compile(r'\b([A-Z][\w.]*)\s+\w+\s*=\s*fa\.a\(\s*([\w.]+)\s*,'), 1, 2),
    (re.compile(r'fa\.a\(\s*([\w.]+)\s*,\s*\w+\s*\)\s*as\s+([\w.]+)'), 2, 1),
    (re.compile(r'\.(?:setText|setTextColor)\(\s*([\w.]+)\s*,'), 'android.widget.TextView', 1),
    (re.compile(r'\.(?:setImageResource|setImageDrawable|setImageBitmap)\(\s*([\w.]+)\s*,'), 'android.widget.ImageView', 1),
    (re.compile(r'\.(?:getView|getViewOrNull)\(\s*([\w.]+)\s*\)'), 'android.view.View', 1),
    (re.compile(r'\.(?:setGone|setVisible|setBackgroundResource|setBackgroundColor|addOnClickListener)\(\s*([\w.]+)\s*[,)]'), 'android.view.View', 1),
    (re.compile(r'\bfa\.a\(\s*([\w.]+)\s*,'), 'android.view.View', 1),
]


def scan_item_layouts(layouts, known_layouts, known_ids):
    """Views that adapters and view holders look up in the one layout their file names."""
    for dp, _, fn in sorted(walk_java()):
        for f in sorted(fn):
            if not f.endswith(('.java', '.kt')):
                continue
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            if 'getView' not in t and 'findViewById' not in t and 'fa.a(' not in t and 'findChildViewById' not in t:
                continue
            refs = {m for m in re.findall(r'\b(?:[A-Z]\w*|layout)\.(\w+)\b', t) if m in known_layouts}
            if len(refs) != 1:
                continue
            name = refs.pop()
            t = normalize(t)
            imports = {i.rsplit('.', 1)[1]: i for i in re.findall(r'^import\s+([\w.]+)', t, re.M)}

            def fq(ty):
                ty = ty.rstrip('?')
                if '.' in ty:
                    return ty
                if ty in imports:
                    return imports[ty]
                if ty in SHORT:
                    return SHORT[ty] + '.' + ty
                if ty in WIDGETS:
                    return 'android.widget.' + ty
                return None
            spec = layouts.setdefault(name, {'root': None, 'views': collections.OrderedDict()})
            for rx, tg, ig in HOLDER_LOOKUPS:
                for m in rx.finditer(t):
                    i = m.group(ig).rsplit('.', 1)[-1]
                    if '.' not in m.group(ig) or i not in known_ids:
                        continue
                    ty = fq(m.group(tg)) if isinstance(tg, int) else tg
                    if not ty or ty.endswith('Binding'):
                        continue
                    if spec['views'].get(i, 'android.view.View') in ('android.view.View', 'android.widget.TextView', 'android.widget.ImageView') \
                            and (i not in spec['views'] or ty not in ('android.view.View',)):
                        if i not in spec['views'] or spec['views'][i] == 'android.view.View' or ty not in ('android.widget.TextView', 'android.widget.ImageView'):
                            spec['views'][i] = ty


def element(ty):
    pkg, _, s = ty.rpartition('.')
    return s if pkg in ('android.widget', 'android.view', 'android.webkit') else ty


# A refresh layout holds the list it refreshes; a view named as a line is one; bottom bars go to the bottom.
REFRESH = re.compile(r'Refresh')
NESTED_LISTS = ('RecyclerView', 'ListView', 'WebView')
LINE = re.compile(r'(?i)divider|line$|^line|separator')
BOTTOM = re.compile(r'(?i)bottom|footer|(reply|comment|input)_?bar$')


def render(name, spec, binding_layouts):
    # with no type that the code casts the root to, the root is a vertical column
    root = spec['root'] or 'android.widget.LinearLayout'
    rs = root.rsplit('.', 1)[1]
    A = 'http://schemas.android.com/apk/res/android'
    lines = ['<?xml version="1.0" encoding="utf-8"?>', MARK,
             '<%s xmlns:android="%s"' % (element(root), A)]
    constraint = rs == 'ConstraintLayout' or rs.endswith('ConstraintLayout')
    if constraint:
        lines.append('    xmlns:app="http://schemas.android.com/apk/res-auto"')
    lines += ['    android:layout_width="match_parent"', '    android:layout_height="match_parent"']
    if rs in ('LinearLayout',):
        lines.append('    android:orientation="vertical"')
    lines[-1] += '>'
    simple = lambda ty: ty.rsplit('.', 1)[-1]
    overlay = lambda ty: re.search(r'Loading|EmptyView|ProgressBar$', ty) is not None

    def rank(item):
        s = simple(item[1])
        if re.search(r'TitleBar|Toolbar|AppBar|Header', s) or re.search(r'(?i)title_?bar|toolbar|header', item[0]):
            return 0
        if BOTTOM.search(item[0]):
            return 3
        if constraint and overlay(item[1]):
            return 4          # drawn last, over the page
        if s in LISTS or REFRESH.search(s):
            return 2
        return 1
    items = sorted(spec['views'].items(), key=rank)
    # each refresh layout takes the next list as its one child
    lists = [v for v, ty in items if simple(ty) in NESTED_LISTS or simple(ty).endswith('WebView')]
    lists += [v for v, ty in items if simple(ty) in ('ViewPager', 'ViewPager2')]
    nested = {}
    for v, ty in items:
        if REFRESH.search(simple(ty)) and lists:
            nested[v] = lists.pop(0)
    # a scroll view beside the page's views scrolls them: it holds them in a column
    scrolls = [v for v, ty in items if simple(ty) in ('ScrollView', 'NestedScrollView')]
    if constraint and scrolls:
        nested[scrolls[0]] = [v for v, ty in items if rank((v, ty)) in (1, 2) and v != scrolls[0]
                              and v not in nested and v not in nested.values()]
    inner = {v for n in nested.values() for v in (n if isinstance(n, list) else [n])}
    items = [it for it in items if it[0] not in inner]
    is_big = lambda ty: simple(ty) in LISTS or REFRESH.search(simple(ty)) is not None
    bigs = [v for v, ty in items if is_big(ty)]
    # a refresh layout left without a list doesn't take the page from one that holds its list
    if any(v in nested for v in bigs):
        bigs = [v for v in bigs if v in nested or not REFRESH.search(simple(spec['views'][v]))]
    # a root that lays out one child, or piles its children, holds them in a vertical column
    column = not constraint and rs not in ('LinearLayout', 'RelativeLayout') and len(items) > 1
    kind = 'cons' if constraint else 'lin' if column or rs == 'LinearLayout' else 'rel' if rs == 'RelativeLayout' else 'frame'
    ind = '        ' if column else '    '
    if column:
        scroll = rs.endswith('ScrollView')
        lines += ['', '    <LinearLayout', '        android:layout_width="match_parent"',
                  '        android:layout_height="%s"' % ('wrap_content' if scroll else 'match_parent'),
                  '        android:orientation="vertical">']
    bottoms = [v for v, ty in items if rank((v, ty)) == 3]

    def view(vid, ty, ind, extra, width, height):
        out = ['']
        body = []
        if ty.startswith('include:'):
            lay = binding_layouts.get(ty[8:])
            if not lay:
                ty = 'android.widget.FrameLayout'
            else:
                out += [ind + '<include', ind + '    android:id="@+id/%s"' % vid, ind + '    layout="@layout/%s"' % lay]
        if not ty.startswith('include:'):
            s = simple(ty)
            if ty == 'android.view.View' and LINE.search(vid):
                # a line: full width (set by the caller), one dp high
                height = '1dp'
                body.append('android:background="#1F000000"')
            elif ty == 'android.view.View':
                # a bare View would take its parent's whole size: it shows as a button of its touch size with its word
                ty, s = 'android.widget.TextView', 'TextView'
                height = '48dp' if height == 'wrap_content' else height
                body += ['android:gravity="center"', 'android:minWidth="48dp"']
            out += [ind + '<%s' % element(ty), ind + '    android:id="@+id/%s"' % vid]
            if s.endswith(('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton')) or s in ('Switch', 'SwitchCompat'):
                # an input field starts empty: its words are the hint
                body.append('android:%s="%s"' % ('hint' if s.endswith('EditText') else 'text', re.sub(r'[^\w ]', '', camel_to_snake(vid).replace('_', ' ')).strip().capitalize()))
        out.append(ind + '    android:layout_width="%s"' % width)
        out.append(ind + '    android:layout_height="%s"' % height)
        for b in body + extra:
            out.append(ind + '    ' + b)
        if vid in nested and isinstance(nested[vid], list):
            out[-1] += '>'
            out += ['', ind + '    <LinearLayout', ind + '        android:layout_width="match_parent"',
                    ind + '        android:layout_height="wrap_content"', ind + '        android:orientation="vertical">']
            for cid in nested[vid]:
                out += view(cid, spec['views'][cid], ind + '        ', [], 'match_parent', 'wrap_content')
            out += [ind + '    </LinearLayout>', ind + '</%s>' % element(ty)]
        elif vid in nested:
            out[-1] += '>'
            lid = nested[vid]
            out += view(lid, spec['views'][lid], ind + '    ', [], 'match_parent', 'match_parent')
            out.append(ind + '</%s>' % element(ty))
        else:
            out[-1] += ' />'
        return out

    prev = None
    for vid, ty in items:
        # in a scrolled column every view takes its own height
        big = vid in bigs and (vid == bigs[-1] or not constraint) and not (column and rs.endswith('ScrollView'))
        over = constraint and overlay(ty)
        extra = []
        # an include takes the full width (its width would override its root's), as a line and a title bar do
        full = ty.startswith('include:') or (ty == 'android.view.View' and LINE.search(vid) is not None) or rank((vid, ty)) == 0
        width = 'match_parent' if big or full or kind == 'lin' or rank((vid, ty)) == 3 else 'wrap_content'
        height = '0dp' if big and constraint else 'match_parent' if big and kind not in ('lin',) else '0dp' if big else 'wrap_content'
        if re.search(r'TabLayout$|TabStrip$|Indicator$', simple(ty)):
            # a tab row: the full width, at a tab's touch height
            width, height = 'match_parent', '48dp'
        if big and kind == 'lin':
            extra.append('android:layout_weight="1"')
        if constraint:
            if width == 'match_parent':
                width = '0dp'
            if over:
                extra += ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintEnd_toEndOf="parent"',
                          'app:layout_constraintTop_toTopOf="parent"', 'app:layout_constraintBottom_toBottomOf="parent"']
            elif rank((vid, ty)) == 3:
                i = bottoms.index(vid)
                extra += ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintEnd_toEndOf="parent"',
                          'app:layout_constraintBottom_to%s' % ('TopOf="@id/%s"' % bottoms[i + 1] if i + 1 < len(bottoms) else 'BottomOf="parent"')]
            else:
                extra.append('app:layout_constraintStart_toStartOf="parent"')
                if width == '0dp':
                    extra.append('app:layout_constraintEnd_toEndOf="parent"')
                extra.append('app:layout_constraintTop_to%s="%s"' % (('Bottom' + 'Of', '@id/' + prev) if prev else ('Top' + 'Of', 'parent')))
                if big:
                    extra.append('app:layout_constraintBottom_to%s' % ('TopOf="@id/%s"' % bottoms[0] if bottoms else 'BottomOf="parent"'))
        elif kind == 'rel' and prev:
            extra.append('android:layout_below="@id/%s"' % prev)
        lines += view(vid, ty, ind, extra, width, height)
        if not over and rank((vid, ty)) < 3:
            prev = vid
    if column:
        lines += ['    </LinearLayout>']
    lines.append('')
    lines.append('</%s>' % element(root))
    return '\n'.join(lines) + '\n'


def main():
    known = set(re.findall(r'type="layout" name="(\w+)"', open(os.path.join(RES, 'values/public.xml')).read()))
    known |= {f[:-4] for f in os.listdir(os.path.join(RES, 'layout'))}
    layouts = scan()
    known_ids = set(re.findall(r'type="id" name="(\w+)"', open(os.path.join(RES, 'values/public.xml')).read()))
    known_ids |= set(re.findall(r'<item type="id" name="(\w+)"', open(os.path.join(RES, 'values/ids.xml')).read()))
    scan_item_layouts(layouts, known, known_ids)
    binding_layouts = BINDING_LAYOUTS
    known |= set(binding_layouts.values())
    os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
    n = 0
    for name, spec in layouts.items():
        if not spec['views'] and not spec['root'] or name not in known:
            continue
        p = os.path.join(RES, 'layout', name + '.xml')
        old = open(p, encoding='utf-8').read() if os.path.exists(p) else ''
        if old.strip() and MARK not in old and PLACEHOLDER not in old:
            continue          # written by hand elsewhere
        with open(p, 'w', encoding='utf-8') as f:
            f.write(render(name, spec, binding_layouts))
        n += 1
    print('layouts written: %d' % n)


if __name__ == '__main__':
    main()
