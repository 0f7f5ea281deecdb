#!/usr/bin/env python3
"""Writes the view-binding classes that the code uses and that the tree lacks, in the form of the
bindings present (inflate/bind with ViewBindings.findChildViewById), and their layouts.

For each missing `XBinding`: the fields are the views that the callers read from it (`binding.x`),
or the arguments that the callers pass to its constructor; the view types come from what the
callers do with each view, the types the code gives views of that name elsewhere, and the name.
The layout is the one the callers inflate before they build it, else x_binding's own layout.
Ids and layouts without a holder value get one in app.res.ids.BindingIds / BindingLayouts.

  python3 build/bindings.py [--rewrite]   (then build/layouts.py and build/holders.py)
"""
import collections, json, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
# first-commit files that wait in src/pending/java still name their resources
PENDING = os.path.join(ROOT, 'src/pending/java')


def walk_java():
    for root in (JAVA, PENDING):
        yield from os.walk(root)
RES = os.path.join(ROOT, 'src/main/res')
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import layouts as L  # noqa: E402

TYPES = {0x01: 'anim', 0x03: 'array', 0x04: 'attr', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x0a: 'id',
         0x0b: 'integer', 0x0d: 'layout', 0x0f: 'mipmap', 0x10: 'plurals', 0x11: 'raw', 0x12: 'string', 0x13: 'style'}
SKIP_PKGS = ('com.xiaomi.bbs.recruit.',)      # the recruit part writes these

CTV = 'com.mi.global.bbslib.commonui.CommonTextView'
CET = 'com.mi.global.bbslib.commonui.CommonEditText'
MEMBER_RULES = [
    ('androidx.viewpager2.widget.ViewPager2', r'currentItem|registerOnPageChangeCallback|offscreenPageLimit|setPageTransformer|isUserInputEnabled|setCurrentItem'),
    ('androidx.recyclerview.widget.RecyclerView', r'adapter|layoutManager|addItemDecoration|scrollToPosition|smoothScrollToPosition|addOnScrollListener|itemAnimator|setHasFixedSize|setAdapter|setLayoutManager|findViewHolderForAdapterPosition|removeItemDecoration'),
    ('android.webkit.WebView', r'loadUrl|settings|webViewClient|webChromeClient|evaluateJavascript|canGoBack|goBack|addJavascriptInterface|loadDataWithBaseURL|getSettings|setWebViewClient'),
    ('com.scwang.smart.refresh.layout.SmartRefreshLayout', r'finishRefresh|finishLoadMore|setEnableLoadMore|setOnLoadMoreListener|autoRefresh|setRefreshHeader|setEnableRefresh|setOnRefreshLoadMoreListener|finishLoadMoreWithNoMoreData'),
    ('androidx.swiperefreshlayout.widget.SwipeRefreshLayout', r'isRefreshing|setOnRefreshListener|setColorSchemeColors|setRefreshing|setColorSchemeResources'),
    ('com.google.android.material.tabs.TabLayout', r'addTab|newTab|getTabAt|tabCount|addOnTabSelectedListener|selectTab|setupWithViewPager|tabMode|setSelectedTabIndicator\w*|selectedTabPosition|removeAllTabs'),
    (CET, r'addTextChangedListener|setSelection|imeOptions|setOnEditorActionListener|selectionStart|selectionEnd|inputType|filters'),
    ('android.widget.ImageView', r'setImageResource|setImageDrawable|setImageBitmap|load|setImageURI|scaleType|imageTintList|setColorFilter|setImageTintList|drawable'),
    ('androidx.core.widget.NestedScrollView', r'fullScroll|smoothScrollTo|scrollTo|setOnScrollChangeListener'),
    ('android.widget.CheckBox', r'isChecked|setOnCheckedChangeListener|setChecked|toggle'),
    ('android.widget.ProgressBar', r'progress|max|setProgress|isIndeterminate|setMax'),
    (CTV, r'text|setText|setTextColor|textSize|paint|maxLines|setTypeface|typeface|hint|setCompoundDrawables\w*|movementMethod|ellipsize|lineCount|setTextSize|highlightColor|setHint|append|setMaxLines|setLines|layout|setTextAppearance|setLineSpacing|compoundDrawables\w*|currentTextColor|setSingleLine|getText|setHintTextColor|setLinkTextColor|setEllipsize'),
    ('android.widget.LinearLayout', r'addView|removeAllViews|childCount|getChildAt|removeView|removeViewAt|children|orientation|forEach|indexOfChild'),
]
NAME_RULES = [
    (r'(?i)titlebar$', 'com.mi.global.bbslib.commonui.CommonTitleBar'),
    (r'(?i)loading(view)?$', 'com.mi.global.bbslib.commonui.CommonLoadingView'),
    (r'(?i)emptyview$', 'com.mi.global.bbslib.commonui.CommonEmptyView'),
    (r'(?i)(recyclerview|rv|list|recycler)$|^rv', 'androidx.recyclerview.widget.RecyclerView'),
    (r'(?i)(viewpager|pager)\d*$|^vp', 'androidx.viewpager2.widget.ViewPager2'),
    (r'(?i)refresh(layout)?$', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'),
    (r'(?i)webview$', 'android.webkit.WebView'),
    (r'(?i)(tablayout|tabs?)$', 'com.google.android.material.tabs.TabLayout'),
    (r'(?i)(edittext|edit|input|et\w*)$|^et[A-Z]', CET),
    (r'(?i)switch\w*$', 'androidx.appcompat.widget.SwitchCompat'),
    (r'(?i)(checkbox|check)$|^cb', 'android.widget.CheckBox'),
    (r'(?i)(progress|progressbar|seekbar)$', 'android.widget.ProgressBar'),
    (r'(?i)(scrollview|scroll)$', 'androidx.core.widget.NestedScrollView'),
    (r'(?i)(img|image|icon|iv|avatar|logo|arrow|pic|cover|photo|ivs?\w*)$|^(iv|img|icon|image)[A-Z]', 'android.widget.ImageView'),
    (r'(?i)(text|tv|title|label|name|count|time|desc|content|tips?|hint|msg|message|number|num|date|txt)\d*$|^(tv|text|txt)[A-Z]', CTV),
    (r'(?i)(btn|button)\d*$|^btn', CTV),
    (r'(?i)^(ll|linea)|linearlayout$', 'android.widget.LinearLayout'),
    (r'(?i)^cl[A-Z_]|constraint\w*$|^cl$', 'androidx.constraintlayout.widget.ConstraintLayout'),
    (r'(?i)(layout|container|group|frame|root|parent|view)\d*$', 'android.widget.FrameLayout'),
]
GENERIC = {'android.view.View'}
VIEW_MEMBERS = set('root setOnClickListener visibility isVisible isGone isInvisible isSelected alpha setBackgroundResource '
                   'layoutParams post postDelayed setVisibility context tag isEnabled isClickable setOnLongClickListener '
                   'background setBackgroundColor setBackground width height measuredHeight measuredWidth translationY '
                   'translationX scaleX scaleY animate setPadding paddingTop id getLocationOnScreen setTag '
                   'updateLayoutParams updatePadding doOnLayout getContext setEnabled setSelected getVisibility '
                   'requestLayout invalidate performClick let apply also run takeIf'.split())


def load_fixed():
    fixed = collections.defaultdict(dict)
    holders = {}
    for dp, _, fn in walk_java():
        for f in fn:
            if not f.endswith('.java') or any(x in dp + f for x in ('UploadFileTask', 'HomeEvraNor', 'talvozo')):
                continue
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            fl = re.findall(r'\bint\s+(\w+)\s*=\s*(21[0-9]{8}|0[xX]7[fF][0-9a-fA-F]{6})\s*;', t)
            if not fl:
                continue
            pkg = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
            holders[pkg + '.' + f[:-5]] = {n: int(v, 0) for n, v in fl}
            for n, v in fl:
                fixed[TYPES[(int(v, 0) >> 16) & 0xff]][n] = int(v, 0)
    return fixed, holders


def all_sources():
    out = {}
    for dp, _, fn in walk_java():
        for f in fn:
            if f.endswith(('.java', '.kt')):
                p = os.path.join(dp, f)
                out[p] = open(p, encoding='utf-8', errors='replace').read()
    return out


GENERATED = 'looked up by id when the layout is inflated or bound.'
REWRITE = '--rewrite' in sys.argv      # write the bindings written here again


def declared(sources):
    decl = set()
    for p, t in sources.items():
        if GENERATED in t:       # written by this script: written again
            continue
        pkg = (re.findall(r'^package\s+([\w.]+)', t, re.M) or [''])[0]
        for n in re.findall(r'(?:class|object|interface)\s+(\w+)', t):
            decl.add(pkg + '.' + n)
        decl.add(pkg + '.' + os.path.basename(p).rsplit('.', 1)[0])
    return decl


def missing_bindings(sources, decl):
    miss = collections.defaultdict(set)
    for p, t in sources.items():
        if GENERATED in t:
            continue
        pkg = (re.findall(r'^package\s+([\w.]+)', t, re.M) or [''])[0]
        imps = re.findall(r'^import\s+([\w.]+)', t, re.M)
        simple = {i.rsplit('.', 1)[-1] for i in imps}
        t = re.sub(r'//[^\n]*|/\*.*?\*/', '', t, flags=re.S)
        for imp in imps:
            s = imp.rsplit('.', 1)[-1]
            if re.search(r'Binding$', s) and s != 'ViewBinding' and imp not in decl and not imp.startswith(('androidx.', 'android.')):
                miss[imp].add(p)
        for s in set(re.findall(r'\b([A-Z]\w*Binding)\b', t)):
            if s not in simple and s not in ('ViewBinding', 'ViewDataBinding') and pkg + '.' + s not in decl \
                    and not any(d.endswith('.' + s) and d.rsplit('.', 1)[0] == pkg for d in decl):
                if re.search(r'(?<![\w.])' + s + r'\s*[.(]|:\s*' + s + r'\b|<' + s + r'>|(?<![\w.])' + s + r'\s+\w+\s*[;=,)]', t):
                    miss[pkg + '.' + s].add(p)
    return {k: v for k, v in miss.items() if not k.startswith(SKIP_PKGS)}


def split_args(s):
    depth, cur, out = 0, '', []
    for ch in s:
        if ch in '([{<' and not (ch == '<' and cur.strip() == ''):
            depth += ch != '<'
        if ch in ')]}':
            if depth == 0:
                break
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip())
            cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur.strip())
    return out


def camel(s):
    parts = s.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def main(extra=None):
    fixed, holders = load_fixed()
    sources = all_sources()
    decl = declared(sources)
    miss = missing_bindings(sources, decl)
    if extra:
        miss.update(extra)
    layouts = L.scan()
    name_types = collections.defaultdict(collections.Counter)
    for spec in layouts.values():
        for i, ty in spec['views'].items():
            if not ty.startswith('include:') and ty not in GENERIC:
                name_types[i][ty] += 1
    for p, t in sources.items():
        if re.search(r'Binding\.(java|kt)$', p):
            imports = {i.rsplit('.', 1)[1]: i for i in re.findall(r'^import\s+([\w.]+)', t, re.M)}
            for ty, n in re.findall(r'public\s+final\s+(\w+)\s+(\w+)\s*;', t):
                full = imports.get(ty) or ('android.widget.' + ty if ty in L.WIDGETS else None)
                if full and full not in GENERIC:
                    name_types[n][full] += 1

    new_ids, new_layouts = {}, {}
    next_val = {t: max(d.values()) + 1 for t, d in fixed.items()}

    def id_value(kind, name):
        if name in fixed[kind]:
            return fixed[kind][name]
        store = new_ids if kind == 'id' else new_layouts
        if name not in store:
            store[name] = next_val[kind]
            next_val[kind] += 1
        return store[name]

    report = {}
    for fq, files in sorted(miss.items()):
        pkg, cls = fq.rsplit('.', 1)
        fields = collections.OrderedDict()      # name -> {'type':..., 'id':...}
        members = collections.defaultdict(set)
        ctor_sigs = []
        uses_inflate3 = uses_inflate1 = uses_bind = False
        layout = None
        root_type = None
        for p in sorted(files):
            t = L.normalize(sources[p])       # every view lookup as fa.a(id, view)
            imports = {i.rsplit('.', 1)[1]: i for i in re.findall(r'^import\s+([\w.]+)', t, re.M)}
            fpkg = (re.findall(r'^package\s+([\w.]+)', t, re.M) or [''])[0]

            def fqt(ty):
                ty = ty.rstrip('?')
                if '.' in ty:
                    return ty
                if ty in imports:
                    return imports[ty]
                if ty in L.SHORT:
                    return L.SHORT[ty] + '.' + ty
                if ty in L.WIDGETS:
                    return 'android.widget.' + ty
                if ty.endswith('Binding'):
                    return fpkg + '.' + ty
                return None
            for m in re.finditer(r'\b' + cls + r'\.inflate\(([^)]*)\)', t):
                n = len(split_args(m.group(1)))
                uses_inflate3 |= n >= 2
                uses_inflate1 |= n == 1
            uses_bind |= re.search(r'\b' + cls + r'\.bind\(', t) is not None
            # constructor calls
            for m in re.finditer(r'(?<![\w.])(?:new\s+)?' + cls + r'\(', t):
                args = split_args(t[m.end():])
                sig = []
                before = t[:m.start()]
                inf = list(re.finditer(r'\binflate\(\s*(?:[\w.]+\.)?(\w+)\.(\w+)\s*[,)]', before))
                if inf and not layout:
                    layout = inf[-1].group(2)
                for k, a in enumerate(args):
                    a0 = a
                    mm = re.match(r'^\(?\s*\((\w+)\)\s*(\w+)\s*\)?$', a) or None
                    ty = None
                    if mm:
                        ty, a = fqt(mm.group(1)), mm.group(2)
                    mm = re.match(r'^(\w+)\s+as\s+([\w.]+)\??$', a)
                    if mm:
                        a, ty = mm.group(1), fqt(mm.group(2))
                    if re.match(r'^-?\d+$', a):
                        sig.append(('viewType' if 'viewType' not in [s[0] for s in sig] else 'viewType%d' % k, 'int', None))
                        continue
                    if not re.match(r'^\w+!{0,2}$', a):
                        sig.append(('view%d' % k, ty or 'android.view.View', None))
                        continue
                    a = a.rstrip('!')
                    # the argument's declaration: a lookup, a cast, a binding
                    vid = None
                    dm = list(re.finditer(r'(?:\bval|\bvar)\s+' + a + r'\b\s*(?::\s*([\w.]+)\??)?\s*=\s*([^\n;]*)', before)) or \
                        list(re.finditer(r'\b([\w.]+)\s+' + a + r'\s*=\s*([^\n;]*)', before))
                    if dm:
                        d = dm[-1]
                        decl_t, rhs = d.group(1), d.group(2)
                        cm = re.search(r'as\s+([\w.]+)\??\s*$', rhs) or re.match(r'\s*\(([\w.]+)\)', rhs)
                        bm = re.match(r'\s*(\w+Binding)\.bind\(', rhs)
                        if bm:
                            ty = ty or fqt(bm.group(1))
                        elif not ty:
                            ty = fqt(cm.group(1)) if cm else (fqt(decl_t) if decl_t and decl_t not in ('val', 'var', 'final', 'return') else None)
                        im = re.search(r'fa\.a\(\s*([\w.]+)', rhs)
                        if im:
                            iv = im.group(1)
                            if '.' in iv:
                                vid = iv.rsplit('.', 1)[-1]
                            else:
                                idm = list(re.finditer(r'\b' + iv + r'\s*=\s*(?:[\w.]+\.)?\w+\.(\w+)\s*;?\s*$', before[:d.start()], re.M))
                                vid = idm[-1].group(1) if idm else None
                        if not vid and bm:
                            vm = re.search(r'\.bind\(\s*(\w+)', rhs)
                            if vm:
                                vdm = list(re.finditer(r'\b' + vm.group(1) + r'\b[^\n]*?fa\.a\(\s*([\w.]+)', before))
                                if vdm:
                                    iv = vdm[-1].group(1)
                                    if '.' in iv:
                                        vid = iv.rsplit('.', 1)[-1]
                                    else:
                                        idm = list(re.finditer(r'\b' + iv + r'\s*=\s*(?:[\w.]+\.)?\w+\.(\w+)\s*;?\s*$', before[:vdm[-1].start()], re.M))
                                        vid = idm[-1].group(1) if idm else None
                    if k == 0 and (root_type is None) and ty and not ty.endswith('Binding'):
                        root_type = ty
                    sig.append((a, ty or None, vid))
                ctor_sigs.append(sig)
            # variables holding this binding
            names = set()
            for rx in (r'(?:val|var)\s+(\w+)\s*:\s*' + cls + r'\b', r'(\w+)\s*:\s*' + cls + r'\??\s*[,)=]',
                       r'(?:val|var)\s+(\w+)\s*(?::\s*[\w.?]+)?\s*(?:=|by\s+lazy\s*\{)\s*(?:new\s+)?' + cls + r'\s*[.(]',
                       r'\b(\w+)\s*=\s*(?:new\s+)?' + cls + r'\s*[.(]', r'\b' + cls + r'\s+(\w+)\s*[;=,)]',
                       cls + r'\.inflate\([^)]*\)\.(?:apply|also)\s*\{\s*(\w+)\s*=\s*(?:this|it)',
                       r'\(\s*(\w+)\s+as\s+' + cls + r'\)', r'(\w+)\s+as\??\s+' + cls + r'\b'):
                names |= set(re.findall(rx, t))
            if not names and re.search(r'<\s*' + cls + r'\??\s*[,>]', t):
                names |= {'binding', 'mBinding', 'viewBinding', '_binding', 'vb', 'mViewBinding', 'bindingView'}
            for _ in range(2):
                for a, b in re.findall(r'(?:val|var)\s+(\w+)\s*=\s*(?:this\.)?(\w+)\s*(?:!!|\?:|;|$)', t, re.M):
                    if b in names:
                        names.add(a)
            # bare names inside with(binding) { } / binding.apply { } / binding.run { } blocks
            declared_here = set(re.findall(r'(?:val|var|fun)\s+(\w+)', t)) | set(re.findall(r'[(,]\s*(\w+)\s*:', t)) \
                | {i.rsplit('.', 1)[-1] for i in re.findall(r'^import\s+([\w.]+)', t, re.M)}
            for n in sorted(names):
                for m in re.finditer(r'(?:with\(\s*' + n + r'(?:!!)?\s*\)|(?<![\w.])' + n + r'(?:!!|\?)?\.(?:apply|run))\s*\{', t):
                    depth, k = 1, m.end()
                    while k < len(t) and depth:
                        depth += {'{': 1, '}': -1}.get(t[k], 0)
                        k += 1
                    block = t[m.end():k]
                    for bm in re.finditer(r'(?<![\w.$])([a-z]\w*)(?:!!|\?)?\.(\w+)(?:\s*(=)(?!=)|(\())?', block):
                        f, nxt = bm.group(1), bm.group(2)
                        if f in declared_here or f in JUNK or f in PACKAGE_ROOTS or f in ('it', 'this', 'resources', 'context', 'requireContext',
                                                                    'activity', 'viewModel', 'lifecycleScope', 'view',
                                                                    'super', 'adapter', 'layoutInflater', 'fragment'):
                            continue
                        fields.setdefault(f, {})
                        if not bm.group(4):
                            members[f].add(nxt)
                        else:
                            members[f].add(nxt)
            names.discard('this')
            # accessors: fun getBinding(): X / X getBinding()
            accessors = set(re.findall(r'fun\s+(\w+)\s*\(\s*\)\s*:\s*' + cls + r'\b', t)) | \
                set(re.findall(r'\b' + cls + r'\s+(\w+)\s*\(\s*\)\s*\{', t))
            for a in sorted(accessors):
                for m in re.finditer(r'(?<![\w])' + a + r'\(\)(?:!!|\?)?\.(\w+)(?:!!|\?)?(?:\.(\w+)|\s*(=)(?!=)|(\())?', t):
                    f, nxt = m.group(1), m.group(2) or ('=' if m.group(3) else '')
                    if f in ('root', 'getRoot') or m.group(4):
                        continue
                    fields.setdefault(f, {})
                    if nxt:
                        members[f].add(nxt)
            for m in re.finditer(r'\(\s*\(\s*' + cls + r'\s*\)\s*[\w.]*(?:\(\))?\s*\)\s*\.(\w+)(?:\.(\w+)|\s*(=)(?!=)|(\())?', t):
                f, nxt = m.group(1), m.group(2) or ('=' if m.group(3) else '')
                if f not in ('root', 'getRoot') and not m.group(4):
                    fields.setdefault(f, {})
                    if nxt:
                        members[f].add(nxt)
            for n in sorted(names):
                for m in re.finditer(r'(?<![\w.])(?:this\.)?' + n + r'(?:!!|\?)?\.(\w+)(?:!!|\?)?(?:\.(\w+)|\s*(=)(?!=)|(\())?', t):
                    f, nxt = m.group(1), m.group(2) or ('=' if m.group(3) else '')
                    if f in ('root', 'getRoot', 'let', 'apply', 'also', 'run', 'javaClass', 'hashCode', 'toString', 'equals') or m.group(4):
                        continue
                    fields.setdefault(f, {})
                    if nxt:
                        members[f].add(nxt)
        # fields from the constructor signatures
        ctor_fields = []
        for sig in ctor_sigs:
            for a, ty, vid in sig[1:] if sig else []:
                if a not in fields:
                    fields[a] = {}
                if ty:
                    fields[a]['type'] = ty
                if vid:
                    fields[a]['id'] = vid
        if not fields and not ctor_sigs:
            report[fq] = 'no use found'
            continue
        # types
        for f, d in fields.items():
            if d.get('type') == 'int':
                continue
            ty = d.get('type')
            if ty is None:
                for full, rx in MEMBER_RULES:
                    if any(re.fullmatch(rx, x) for x in members[f]):
                        ty = full
                        break
                if ty in (CTV, 'android.widget.ImageView', 'android.widget.LinearLayout') and name_types[f]:
                    best = name_types[f].most_common(1)[0][0]
                    if ty == CTV and ('Text' in best or 'Button' in best) or ty != CTV:
                        ty = best if ty != 'android.widget.LinearLayout' or 'Layout' in best else ty
                if ty is None and name_types[f]:
                    ty = name_types[f].most_common(1)[0][0]
                if ty is None:
                    for rx, full in NAME_RULES:
                        if re.search(rx, f):
                            ty = full
                            break
                if ty is None:
                    ty = 'android.view.View'
            d['type'] = ty
            if 'id' not in d:
                snake = L.camel_to_snake(f)
                d['id'] = f if f in fixed['id'] else snake if snake in fixed['id'] else f
        if not layout:
            layout = L.camel_to_snake(cls[:-len('Binding')])
        if not root_type:
            spec = layouts.get(layout)
            root_type = spec['root'] if spec and spec['root'] else 'androidx.constraintlayout.widget.ConstraintLayout'
        report[fq] = {'layout': layout, 'root': root_type, 'fields': fields, 'sigs': ctor_sigs,
                      'inflate1': uses_inflate1, 'inflate3': uses_inflate3, 'bind': uses_bind,
                      'members': {f: sorted(members[f]) for f in fields}}
    # views that the callers read through an included binding: binding.header.title
    for fq, plan in list(report.items()):
        if not isinstance(plan, dict):
            continue
        for f, d in plan['fields'].items():
            ty = d.get('type') or ''
            if not ty.endswith('Binding'):
                continue
            child = report.get(ty) or next((v for k, v in report.items() if k.endswith('.' + ty.rsplit('.', 1)[-1])), None)
            subs = [x for x in plan['members'].get(f, []) if x not in VIEW_MEMBERS and x[:1].islower() and x != '=']
            if child is None or not subs:
                continue
            if not isinstance(child, dict):
                cls = ty.rsplit('.', 1)[-1]
                child = report[next(k for k in report if k.endswith('.' + cls))] = {
                    'layout': L.camel_to_snake(cls[:-len('Binding')]), 'root': 'androidx.constraintlayout.widget.ConstraintLayout',
                    'fields': collections.OrderedDict(), 'sigs': [], 'inflate1': False, 'inflate3': False, 'bind': True, 'members': {}}
            for x in subs:
                if x not in child['fields'] and not child['sigs']:
                    t2 = name_types[x].most_common(1)[0][0] if name_types[x] else None
                    if t2 is None:
                        for rx, full in NAME_RULES:
                            if re.search(rx, x):
                                t2 = full
                                break
                    snake = L.camel_to_snake(x)
                    child['fields'][x] = {'type': t2 or 'android.view.View',
                                          'id': x if x in fixed['id'] else snake if snake in fixed['id'] else x}
    json.dump(report, open('/tmp/bindings-plan.json', 'w'), indent=1, default=str)
    return report, fixed, id_value, new_ids, new_layouts, layouts


PACKAGE_ROOTS = {'androidx', 'android', 'com', 'java', 'javax', 'kotlin', 'kotlinx', 'org', 'io', 'coil', 'dagger', 'app'}
JAVA_WORDS = set('abstract assert boolean break byte case catch char class const continue default do double else enum '
                 'extends final finally float for goto if implements import instanceof int interface long native new '
                 'package private protected public return short static strictfp super switch synchronized this throw '
                 'throws transient try void volatile while true false null'.split())
JUNK = JAVA_WORDS | VIEW_MEMBERS | {'fa', 'bindingView', 'binding', 'viewBinding', 'maxLines', 'value', 'adapter', 'layoutManager', 'e', 'text', 'size', 'length', 'isNotEmpty',
                       'isEmpty', 'first', 'last', 'get', 'set', 'name', 'javaClass'}


def present_bindings(sources):
    """simple name -> [(fqn, fields, has inflate, has bind)] of the binding classes in the tree."""
    out = collections.defaultdict(list)
    for p, t in sources.items():
        b = os.path.basename(p).rsplit('.', 1)[0]
        if not b.endswith('Binding') or 'implements ViewBinding' not in t and ': ViewBinding' not in t or GENERATED in t:
            continue
        pkg = (re.findall(r'^package\s+([\w.]+)', t, re.M) or [''])[0]
        fields = set(re.findall(r'public\s+final\s+[\w.<>]+\s+(\w+)\s*;', t)) | set(re.findall(r'val\s+(\w+)\s*:', t))
        out[b].append((pkg + '.' + b, fields, 'inflate(' in t, ' bind(' in t))
    return out


def java_class(fq, plan, ids_holder, layouts_holder):
    pkg, cls = fq.rsplit('.', 1)
    root = plan['root']
    fields = [(f, d) for f, d in plan['fields'].items()]
    imports = {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
               'androidx.annotation.NonNull', 'androidx.annotation.Nullable', 'androidx.viewbinding.ViewBinding',
               'androidx.viewbinding.ViewBindings', ids_holder, layouts_holder}

    def short(ty):
        if ty == 'int':
            return 'int'
        if '.' not in ty:
            return ty
        s = ty.rsplit('.', 1)[1]
        if ty.rsplit('.', 1)[0] != pkg and ty.rsplit('.', 1)[0] != 'java.lang':
            imports.add(ty)
        return s
    # a field named like the class of another field would hide nothing in Java; names are kept
    rs = short(root)
    out = ['', '/**', ' * Views of the %s layout, looked up by id when the layout is inflated or bound.' % plan['layout'], ' */',
           'public final class %s implements ViewBinding {' % cls, '    @NonNull', '    public final %s rootView;' % rs]
    for f, d in fields:
        out += ['', '    @NonNull' if d['type'] != 'int' else '', '    public final %s %s;' % (short(d['type']), f)]
        if d['type'] == 'int':
            del out[-2]
    sigs = plan['sigs'] or [None]
    groups = collections.OrderedDict()     # the callers' argument lists by their types
    for sig in sigs:
        if sig is None:
            names = [f for f, _ in fields]
        else:
            names = [a for a, _, _ in sig[1:] if a in plan['fields']]
        key = tuple(plan['fields'][n]['type'] for n in names)
        groups.setdefault(key, []).append(names)
    for key, lists in groups.items():
        names = lists[0]
        # a caller that passes the same views under other names reads them under those names
        alias = {}
        for other in lists[1:]:
            for k, o in enumerate(other):
                if o not in names and o not in alias and plan['fields'][o]['type'] == plan['fields'][names[k]]['type']:
                    alias[o] = names[k]
        params = ['@NonNull %s rootView' % rs] + ['%s %s' % (short(plan['fields'][n]['type']), n) for n in names]
        out += ['', '    public %s(%s) {' % (cls, ', '.join(params)), '        this.rootView = rootView;']
        for f, d in fields:
            if f in names:
                out.append('        this.%s = %s;' % (f, f))
            elif f in alias:
                out.append('        this.%s = %s;' % (f, alias[f]))
            elif f in ('rootLayout', 'root', 'layoutRoot') and d['type'] == root:
                out.append('        this.%s = rootView;' % f)
            elif d['type'] not in GENERIC and d['type'] != 'int' and \
                    [plan['fields'][n]['type'] for n in names].count(d['type']) == 1 and \
                    [d2['type'] for f2, d2 in fields if f2 not in names].count(d['type']) == 1:
                # the one view of this type that the callers pass, read under another name
                n = next(n for n in names if plan['fields'][n]['type'] == d['type'])
                out.append('        this.%s = %s;' % (f, n))
            elif any(f.lower().endswith(n.lower()) and plan['fields'][n]['type'] == d['type'] for n in names):
                # topicRecyclerView read where the callers pass recyclerView: the same view
                n = next(n for n in names if f.lower().endswith(n.lower()) and plan['fields'][n]['type'] == d['type'])
                out.append('        this.%s = %s;' % (f, n))
            else:
                out.append('        this.%s = %s;' % (f, '0' if d['type'] == 'int' else 'null'))
        out.append('    }')
    main_names = [a for a, _, _ in plan['sigs'][0][1:] if a in plan['fields']] if plan['sigs'] else [f for f, _ in fields]
    out += ['', '    @Override', '    @NonNull', '    public %s getRoot() {' % rs, '        return rootView;', '    }',
            '', '    @NonNull', '    public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
            '        return inflate(inflater, null, false);', '    }',
            '', '    @NonNull',
            '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {' % cls,
            '        View root = inflater.inflate(%s.%s, parent, false);' % (layouts_holder.rsplit('.', 1)[1], plan['layout']),
            '        if (attachToParent) {', '            parent.addView(root);', '        }', '        return bind(root);', '    }',
            '', '    @NonNull', '    public static %s bind(@NonNull View rootView) {' % cls]
    lookups = [n for n in main_names if plan['fields'][n]['type'] != 'int']
    idh = ids_holder.rsplit('.', 1)[1]
    if lookups:
        out += ['        // id is the view looked up last, so a failure names the view that was missing.', '        int id;',
                '        missingId: {']
        args = []
        for n in main_names:
            d = plan['fields'][n]
            if d['type'] == 'int':
                args.append('0')
                continue
            ty = short(d['type'])
            out.append('            id = %s.%s;' % (idh, d['id']))
            if d['type'].endswith('Binding'):
                out += ['            View %sView = ViewBindings.findChildViewById(rootView, id);' % n,
                        '            if (%sView == null) {' % n, '                break missingId;', '            }',
                        '            %s %s = %s.bind(%sView);' % (ty, n, ty, n)]
            else:
                out += ['            %s %s = ViewBindings.findChildViewById(rootView, id);' % (ty, n),
                        '            if (%s == null) {' % n, '                break missingId;', '            }']
            args.append(n)
        out += ['            return new %s((%s) rootView%s);' % (cls, rs, ''.join(', ' + a for a in args)), '        }',
                '        String missingId = rootView.getResources().getResourceName(id);',
                '        throw new NullPointerException("Missing required view with ID: ".concat(missingId));']
    else:
        out.append('        return new %s((%s) rootView%s);' % (cls, rs, ''.join(', 0' for n in main_names)))
    out += ['    }', '}', '']
    head = ['package %s;' % pkg, '']
    groups = [sorted(i for i in imports if i.startswith('android.')), sorted(i for i in imports if i.startswith('androidx.')),
              sorted(i for i in imports if not i.startswith(('android.', 'androidx.')))]
    for g in groups:
        if g:
            head += ['import %s;' % i for i in g] + ['']
    return '\n'.join(head + out[1:])


def generate():
    report, fixed, id_value, new_ids, new_layouts, layouts = main()
    sources = all_sources()
    present = present_bindings(sources)
    miss = missing_bindings(sources, declared(sources))
    ids_holder, layouts_holder = 'app.res.ids.BindingIds', 'app.res.ids.BindingLayoutIds'
    def held(holder):
        path = os.path.join(JAVA, *holder.split('.')) + '.java'
        t = open(path, encoding='utf-8').read() if os.path.exists(path) else ''
        return {n: int(v) for n, v in re.findall(r'\bint\s+(\w+)\s*=\s*(\d+)\s*;', t)}
    used_ids, used_layouts = held(ids_holder), held(layouts_holder)
    redirected, written = [], []
    plans = {}
    for fq, plan in report.items():
        pkg, cls = fq.rsplit('.', 1)
        used = set(plan['fields']) if isinstance(plan, dict) else set()
        if isinstance(plan, dict):
            used = {f for f in used if f not in JUNK and f[:1].islower()}
        cands = [c for c in present.get(cls, []) if used <= c[1] and not (isinstance(plan, dict) and plan['sigs'])]
        if cands:
            target = cands[0][0]
            for p in miss.get(fq, ()):
                t = open(p, encoding='utf-8').read()
                t2 = re.sub(r'^import\s+' + re.escape(fq) + r'(;?)$', 'import ' + target + r'\1', t, flags=re.M)
                if t2 == t:
                    # same-package use: add the import after the package line
                    semi = ';' if p.endswith('.java') else ''
                    t2 = re.sub(r'^(package\s+[\w.]+;?\s*\n)', r'\1import %s%s\n' % (target, semi), t, count=1, flags=re.M)
                if t2 != t:
                    open(p, 'w', encoding='utf-8').write(t2)
                    redirected.append((p, fq, target))
            continue
        if not isinstance(plan, dict):
            plan = {'layout': L.camel_to_snake(cls[:-len('Binding')]), 'root': 'androidx.constraintlayout.widget.ConstraintLayout',
                    'fields': {}, 'sigs': [], 'inflate1': True, 'inflate3': False, 'bind': True}
        plan['fields'] = collections.OrderedDict((f, d) for f, d in plan['fields'].items() if f not in JUNK and f[:1].islower())
        if 'rootView' in plan['fields']:     # the callers read the root under its own name
            rt = plan['fields'].pop('rootView').get('type')
            if rt and rt not in GENERIC and rt != 'int' and not rt.endswith('Binding'):
                plan['root'] = rt
            for sig in plan['sigs']:
                sig[:] = [x for x in sig if x[0] != 'rootView']
        plans[fq] = plan
    for fq, plan in plans.items():
        for f, d in plan['fields'].items():
            if d['type'] != 'int':
                used_ids[d['id']] = id_value('id', d['id'])
        used_layouts[plan['layout']] = id_value('layout', plan['layout'])
        path = os.path.join(JAVA, *fq.split('.')) + '.java'
        if os.path.exists(path) and (GENERATED not in open(path, encoding='utf-8').read() or not REWRITE):
            continue          # others may have mended a written binding since: it stays
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w', encoding='utf-8').write(java_class(fq, plan, ids_holder, layouts_holder))
        written.append(fq)
        # the layout: the views bound, merged with what build/layouts.py found
        lp = os.path.join(RES, 'layout', plan['layout'] + '.xml')
        old = open(lp, encoding='utf-8').read() if os.path.exists(lp) else ''
        if old.strip() and L.MARK not in old and L.PLACEHOLDER not in old:
            continue
        spec = layouts.get(plan['layout']) or {'root': None, 'views': collections.OrderedDict()}
        spec = {'root': spec['root'] or plan['root'], 'views': collections.OrderedDict(spec['views'])}
        for f, d in plan['fields'].items():
            if d['type'] == 'int':
                continue
            if d['type'].endswith('Binding'):
                spec['views'].setdefault(d['id'], 'include:' + d['type'].rsplit('.', 1)[1])
            else:
                spec['views'].setdefault(d['id'], d['type'])
        layouts[plan['layout']] = spec
        bl = dict(L.BINDING_LAYOUTS)
        bl.update({k.rsplit('.', 1)[1]: v['layout'] for k, v in plans.items()})
        open(lp, 'w', encoding='utf-8').write(L.render(plan['layout'], spec, bl))
    for holder, vals, doc in ((ids_holder, used_ids, 'View ids'), (layouts_holder, used_layouts, 'Layout ids')):
        pkg, cls = holder.rsplit('.', 1)
        body = ''.join('    public static int %s = %d;\n' % (n, v) for n, v in sorted(vals.items()))
        open(os.path.join(JAVA, *holder.split('.')) + '.java', 'w', encoding='utf-8').write(
            'package %s;\n\n/**\n * %s of the layouts that the view-binding classes inflate and bind.\n */\npublic abstract class %s {\n%s}\n'
            % (pkg, doc, cls, body))
    print('bindings written: %d; callers pointed at present bindings: %d' % (len(written), len(redirected)))
    for r in redirected:
        print('  %s: %s -> %s' % (r[0].replace(JAVA + '/', ''), r[1], r[2]))


def present_members():
    """Static inflate/bind that callers call on bindings of the tree that lack them: written into those
    classes, looking up the views of their constructor in the layout and with the ids that the code
    building them by that constructor uses."""
    sources = all_sources()
    present = {}
    for p, t in sources.items():
        b = os.path.basename(p).rsplit('.', 1)[0]
        if p.endswith('.java') and b.endswith('Binding') and 'implements ViewBinding' in t and GENERATED not in t:
            pkg = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
            meths = set(re.findall(r'static\s+[\w.<>]+\s+(\w+)\s*\(', t))
            present[pkg + '.' + b] = (p, meths)
    need = collections.defaultdict(set)
    callers = collections.defaultdict(set)
    for p, t in sources.items():
        pkg = (re.findall(r'^package\s+([\w.]+)', t, re.M) or [''])[0]
        imps = set(re.findall(r'^import\s+([\w.]+)', t, re.M))
        for fq, (bp, meths) in present.items():
            cls = fq.rsplit('.', 1)[1]
            if p == bp or cls not in t or not (fq in imps or fq.rsplit('.', 1)[0] == pkg or fq in t):
                continue
            callers[fq].add(p)
            for m in re.finditer(r'(?<![\w])' + cls + r'\.(inflate|bind)\(([^)]*)\)', t):
                kind = 'bind' if m.group(1) == 'bind' else 'inflate3' if len(split_args(m.group(2))) >= 2 else 'inflate1'
                if (m.group(1) not in meths):
                    need[fq].add(kind)
    # a binding bound through an including binding needs its own bind
    changed = True
    while changed:
        changed = False
        for fq in list(need):
            path, _ = present[fq]
            t = sources[path]
            cls = fq.rsplit('.', 1)[1]
            m = re.search(r'public\s+' + cls + r'\s*\(([^)]*)\)\s*\{', t)
            for a in split_args(m.group(1)) if m else []:
                ty = re.sub(r'@\w+\s+|\bfinal\s+', '', a).strip().rsplit(None, 1)[0]
                if not ty.endswith('Binding'):
                    continue
                imp = re.search(r'^import\s+([\w.]+\.' + re.escape(ty) + r');', t, re.M)
                child = imp.group(1) if imp else fq.rsplit('.', 1)[0] + '.' + ty
                if child in present and 'bind' not in present[child][1] and 'bind' not in need[child]:
                    need[child].add('bind')
                    changed = True
    if not need:
        return
    report, fixed, id_value, new_ids, new_layouts, layouts = main({fq: callers[fq] for fq in need})
    ids_holder, layouts_holder = 'app.res.ids.BindingIds', 'app.res.ids.BindingLayoutIds'

    def held(holder):
        path = os.path.join(JAVA, *holder.split('.')) + '.java'
        t = open(path, encoding='utf-8').read() if os.path.exists(path) else ''
        return {n: int(v) for n, v in re.findall(r'\bint\s+(\w+)\s*=\s*(\d+)\s*;', t)}
    used_ids, used_layouts = held(ids_holder), held(layouts_holder)
    for fq in sorted(need):
        path, _ = present[fq]
        t = open(path, encoding='utf-8').read()
        cls = fq.rsplit('.', 1)[1]
        m = re.search(r'public\s+' + cls + r'\s*\(([^)]*)\)\s*\{', t)
        if not m:
            continue
        params = []
        for a in split_args(m.group(1)):
            a = re.sub(r'@\w+\s+|\bfinal\s+', '', a).strip()
            ty, name = a.rsplit(None, 1)
            params.append((ty, name))
        plan = report.get(fq) if isinstance(report.get(fq), dict) else {}
        sig = plan.get('sigs', [None])[0] if plan.get('sigs') else None
        layout = plan.get('layout') or L.camel_to_snake(cls[:-len('Binding')])
        used_layouts[layout] = id_value('layout', layout)
        has = lambda rx: re.search(rx, t) is not None
        head = []
        if 'inflate1' in need[fq] and not has(r'static\s+\w+\s+inflate\(\s*(?:@\w+\s+)?LayoutInflater\s+\w+\s*\)'):
            head += ['', '    public static %s inflate(LayoutInflater inflater) {' % cls,
                     '        return inflate(inflater, null, false);', '    }']
        if need[fq] & {'inflate1', 'inflate3'} and not has(r'static\s+\w+\s+inflate\([^)]*ViewGroup[^)]*boolean'):
            head += ['', '    public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {' % cls,
                     '        View root = inflater.inflate(BindingLayoutIds.%s, parent, false);' % layout,
                     '        if (attachToParent) {', '            parent.addView(root);', '        }', '        return bind(root);', '    }']
        has_bind = has(r'static\s+\w+\s+bind\(\s*(?:@\w+\s+)?View\s+\w+\s*\)')
        body = ['', '    public static %s bind(View rootView) {' % cls,
                '        // id is the view looked up last, so a failure names the view that was missing.',
                '        int id;', '        missingId: {']
        args = []
        views = collections.OrderedDict()
        for k, (ty, name) in enumerate(params[1:], 1):
            if ty in ('int', 'long', 'boolean'):
                args.append('0' if ty != 'boolean' else 'false')
                continue
            vid = sig[k][2] if sig and k < len(sig) and sig[k][2] else None
            if not vid:
                snake = L.camel_to_snake(name)
                vid = name if name in fixed['id'] else snake if snake in fixed['id'] else name
            used_ids[vid] = id_value('id', vid)
            body.append('            id = BindingIds.%s;' % vid)
            if ty.endswith('Binding'):
                body += ['            View %sView = ViewBindings.findChildViewById(rootView, id);' % name,
                         '            if (%sView == null) {' % name, '                break missingId;', '            }',
                         '            %s %s = %s.bind(%sView);' % (ty, name, ty, name)]
                views[vid] = 'include:' + ty
            else:
                body += ['            %s %s = ViewBindings.findChildViewById(rootView, id);' % (ty, name),
                         '            if (%s == null) {' % name, '                break missingId;', '            }']
                imp = re.search(r'^import\s+([\w.]+\.' + re.escape(ty) + r');', t, re.M)
                views[vid] = imp.group(1) if imp else (L.SHORT.get(ty, 'android.widget') + '.' + ty)
            args.append(name)
        rt = params[0][0]
        body += ['            return new %s((%s) rootView%s);' % (cls, rt, ''.join(', ' + a for a in args)), '        }',
                 '        String missingId = rootView.getResources().getResourceName(id);',
                 '        throw new NullPointerException("Missing required view with ID: ".concat(missingId));', '    }']
        body = head + ([] if has_bind else body)
        i = t.rstrip().rfind('}')
        t = t[:i].rstrip('\n') + '\n' + '\n'.join(body) + '\n' + t[i:]
        pkg = fq.rsplit('.', 1)[0]
        imps = (['android.view.LayoutInflater', 'android.view.ViewGroup', 'android.view.View', layouts_holder] if head else []) + \
            ([] if has_bind else ['android.view.View', 'androidx.viewbinding.ViewBindings', ids_holder])
        for imp in reversed(sorted(set(imps))):
            if not re.search(r'^import\s+' + re.escape(imp) + ';', t, re.M) and imp.rsplit('.', 1)[0] != pkg:
                t = re.sub(r'^(package\s+[\w.]+;\s*\n)', r'\1import %s;\n' % imp, t, count=1, flags=re.M)
        open(path, 'w', encoding='utf-8').write(t)
        # the layout: what the code building this binding looks up, else the constructor's views
        lp = os.path.join(RES, 'layout', layout + '.xml')
        old = open(lp, encoding='utf-8').read() if os.path.exists(lp) else ''
        if not (old.strip() and L.MARK not in old and L.PLACEHOLDER not in old):
            spec = layouts.get(layout) or {'root': None, 'views': collections.OrderedDict()}
            root_imp = re.search(r'^import\s+([\w.]+\.' + re.escape(rt) + r');', t, re.M)
            spec = {'root': spec['root'] or (root_imp.group(1) if root_imp else 'android.widget.' + rt),
                    'views': collections.OrderedDict(spec['views'])}
            for vid, ty in views.items():
                spec['views'].setdefault(vid, ty)
            open(lp, 'w', encoding='utf-8').write(L.render(layout, spec, dict(L.BINDING_LAYOUTS)))
        print('  %s: %s' % (fq, ', '.join(sorted(need[fq]))))
    for holder, vals, doc in ((ids_holder, used_ids, 'View ids'), (layouts_holder, used_layouts, 'Layout ids')):
        pkg, cls = holder.rsplit('.', 1)
        body = ''.join('    public static int %s = %d;\n' % (n, v) for n, v in sorted(vals.items()))
        open(os.path.join(JAVA, *holder.split('.')) + '.java', 'w', encoding='utf-8').write(
            'package %s;\n\n/**\n * %s of the layouts that the view-binding classes inflate and bind.\n */\npublic abstract class %s {\n%s}\n'
            % (pkg, doc, cls, body))


if __name__ == '__main__':
    generate()
    present_members()
