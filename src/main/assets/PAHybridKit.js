(function () {
    if (window.PAHybridKit) { return; }
    var kit = {
        callbacks: {},
        seq: 0,
        send: function (plugin, method, args) {
            return prompt("", "pahybridkit:" + "//" + plugin + "/" + method + "?params=" + encodeURIComponent(JSON.stringify(args)));
        },
        inject: function (name, methods) {
            var target = window[name] = window[name] || {};
            methods.forEach(function (m) {
                target[m] = function () {
                    var args = [].slice.call(arguments).map(function (a) {
                        if (typeof a !== "function") { return a; }
                        var id = "cb" + (++kit.seq);
                        kit.callbacks[id] = a;
                        return id;
                    });
                    return kit.send(name, m, args);
                };
            });
        },
        domEvent: {
            trigger: function (name) {
                var e = document.createEvent("Event");
                e.initEvent(name, false, false);
                document.dispatchEvent(e);
            }
        },
        callback: function (type, cb, params) {
            var f = kit.callbacks[cb];
            if (f) { f.apply(null, [type].concat(params || [])); }
        }
    };
    window.PAHybridKit = kit;
    window.$$ = window.$$ || {};
    $$.platformAdapter = {
        callback: function (cb, err, data) {
            var f = kit.callbacks[cb];
            if (f) { f(err, data); }
        }
    };
    $$.EventListener = $$.EventListener || {};
})();
