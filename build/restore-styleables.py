"""Puts back into the generated R classes the framework attributes of the AARs' styleables that
filter-res.py had to drop (android:lStar and others newer than framework-res.apk's API 29).

The libraries' classes read those indexes (R.styleable.ColorStateListItem_android_lStar...), so each
styleable gets the attribute ids its AAR's R.txt lists, in sorted order, and every index is renumbered.
No XML sets these attributes here, so they read as absent.
usage: restore-styleables.py <generated R dir> <aar-res dir>
"""
import os, re, sys

rdir, aars = sys.argv[1], sys.argv[2]
want = {}  # styleable -> {attr field suffix: framework id}
for a in os.listdir(aars):
    p = os.path.join(aars, a, 'R.txt')
    if not os.path.exists(p):
        continue
    arrays, idx = {}, []
    for line in open(p):
        m = re.match(r'int\[\] styleable (\w+) \{ ?(.*?) ?\}', line)
        if m:
            arrays[m.group(1)] = [int(x, 16) for x in m.group(2).split(',') if x.strip()]
            continue
        m = re.match(r'int styleable (\w+) (\d+)', line)
        if m:
            idx.append((m.group(1), int(m.group(2))))
    for field, i in idx:
        for name, ids in arrays.items():
            if field.startswith(name + '_android_') and i < len(ids) and ids[i] and ids[i] >> 24 == 1:
                want.setdefault(name, {})[field[len(name) + 1:]] = ids[i]

done = {}  # styleable section as generated -> as renumbered (None: unchanged)
ARRAY = re.compile(r'public static final int\[\] (\w+)=\{([^}]*)\};')
for d, _, fs in os.walk(rdir):
    if 'R.java' not in fs:
        continue
    path = os.path.join(d, 'R.java')
    src = open(path).read()
    start = src.find('public static final class styleable {')
    if start >= 0 and src[start:] in done:  # every package's R holds the same fields: renumber once
        if done[src[start:]] is not None:
            open(path, 'w').write(src[:start] + done[src[start:]])
        continue
    key = src[start:]
    if start < 0:
        continue
    body = src[start:]
    arrays = {m.group(1): [int(x, 16) for x in m.group(2).replace('\n', ' ').split(',') if x.strip()]
              for m in ARRAY.finditer(body)}
    fields = dict((m.group(1), int(m.group(2))) for m in re.finditer(r'public static final int (\w+)=(\d+);', body))
    changed = False
    for name, attrs in want.items():
        old = arrays.get(name)
        if old is None:
            continue
        missing = {k: v for k, v in attrs.items() if f'{name}_{k}' not in fields and v not in old}
        if not missing:
            continue
        new = sorted(set(old) | set(missing.values()))
        body = re.sub(r'public static final int\[\] %s=\{[^}]*\};' % name,
                      'public static final int[] %s={\n      %s\n    };' % (name, ', '.join('0x%08x' % v for v in new)), body, count=1)
        for f, i in fields.items():
            owner = max((o for o in arrays if f.startswith(o + '_')), key=len, default=None)
            if owner == name and i < len(old):
                body = body.replace(f'public static final int {f}={i};', f'public static final int {f}={new.index(old[i])};', 1)
        extra = ''.join(f'    public static final int {name}_{k}={new.index(v)};\n' for k, v in missing.items())
        close = body.find('};', body.find(f'int[] {name}={{')) + 3
        body = body[:close] + extra + body[close:]
        changed = True
    done[key] = body if changed else None
    if changed:
        open(path, 'w').write(src[:start] + body)
